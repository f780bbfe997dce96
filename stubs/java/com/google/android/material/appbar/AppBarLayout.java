// Stand-in for Material Components' AppBarLayout (com.google.android.material, not among the build's packages).
// SmartRefreshLayout 2.x links it from DesignUtil when it looks for a CoordinatorLayout around its content; on a device
// a missing class is tolerated there, on the JVM the class must exist. A plain bar that never scrolls.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar never scrolls, so the offset never changes and the listener is not called. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
