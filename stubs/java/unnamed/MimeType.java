// Stand-in for Matisse's MimeType (com.zhihu.matisse.MimeType; not served by any registry). The system picker
// is always asked for images.
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    IMAGE;

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }
}
