// Stand-in for the NewbieGuide library's OnLayoutInflatedListener (com.app.hubert.guide.listener; not served by
// any registry): called with a page's inflated tip layout.
package unnamed;

import android.view.View;

public interface GuideViewListener {
    void onLayoutInflated(View view, GuideController controller);
}
