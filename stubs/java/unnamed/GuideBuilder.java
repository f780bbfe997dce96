// Stand-in for the NewbieGuide library's builder (com.app.hubert.guide NewbieGuide.with(..); not served by any
// registry): a plain overlay guide of one or more pages, shown once per label.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    final Activity activity;
    final List<GuideHighlightBuilder> pages = new ArrayList<>();
    /** The guide is laid over this view's window instead of the activity's. */
    View anchor;
    private String label;
    private boolean alwaysShow;

    private GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }

    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideBuilder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public GuideBuilder addGuidePage(GuideHighlightBuilder page) {
        pages.add(page);
        return this;
    }

    public GuideBuilder setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** Shows the first page once laid out; a label shown before is skipped unless alwaysShow. */
    public GuideController show() {
        GuideController controller = new GuideController(this);
        SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!alwaysShow && shown.getBoolean(label, false)) {
            return controller;
        }
        shown.edit().putBoolean(label, true).apply();
        controller.start();
        return controller;
    }
}
