// Stand-in for Matisse's Glide image engine (com.zhihu.matisse.engine.impl.GlideEngine; not served by any
// registry). The system picker draws its own thumbnails, so it has nothing to do.
package unnamed;

public class GlideImageEngine {
}
