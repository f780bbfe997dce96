// Stand-in for the NewbieGuide library's RelativeGuide (com.app.hubert.guide.model.RelativeGuide; not served by
// any registry): a tip layout placed next to a highlighted view.
package unnamed;

import android.view.View;

public abstract class GuideCustomTip {
    final int layoutRes;
    /** Gravity.BOTTOM puts the tip under the view. */
    final int gravity;

    public GuideCustomTip(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }

    public abstract void onLayoutInflated(View view, GuideController controller);
}
