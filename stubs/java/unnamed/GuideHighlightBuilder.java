// Stand-in for the NewbieGuide library's GuidePage (com.app.hubert.guide.model.GuidePage; not served by any
// registry): one page of a guide, its tip layout and the views it points at.
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuideHighlightBuilder {
    /** Highlighted views and their options (null for none). */
    final Map<View, GuideOptions> highlights = new LinkedHashMap<>();
    boolean everywhereCancelable = true;
    int layoutRes;
    GuideViewListener listener;

    public static GuideHighlightBuilder newInstance() {
        return new GuideHighlightBuilder();
    }

    /** With true, a tap outside the highlights goes on to the next page. */
    public GuideHighlightBuilder setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuideHighlightBuilder setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** The shape and padding are not drawn: a highlight is the view's own rectangle. */
    public GuideHighlightBuilder addHighlight(View view, HighlightShape.Type shape, int padding) {
        highlights.put(view, null);
        return this;
    }

    public GuideHighlightBuilder addHighlightWithOptions(View view, HighlightShape.Type shape, int round, int padding,
                                                         GuideOptions options) {
        highlights.put(view, options);
        return this;
    }

    public GuideHighlightBuilder setOnLayoutInflatedListener(GuideViewListener listener) {
        this.listener = listener;
        return this;
    }
}
