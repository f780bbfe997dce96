// Stand-in for the NewbieGuide library's Controller (com.app.hubert.guide.core.Controller; not served by any
// registry): puts a page's overlay over the window and takes it away.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class GuideController {
    private final GuideBuilder builder;
    private View overlay;
    private boolean removed;

    GuideController(GuideBuilder builder) {
        this.builder = builder;
    }

    void start() {
        View host = builder.anchor != null ? builder.anchor : builder.activity.getWindow().getDecorView();
        host.post(() -> {
            if (overlay == null && !removed) {
                showPage(0);
            }
        });
    }

    /** Replaces the shown page by page index; past the last page the guide ends. */
    public void showPage(int index) {
        // An index past the last page quietly ends the guide here, whereas NewbieGuide's
        // Controller.showPage throws InvalidParameterException for an index out of range.
        dropOverlay();
        if (index >= builder.pages.size()) {
            return;
        }
        GuideHighlightBuilder page = builder.pages.get(index);
        ViewGroup parent = (ViewGroup) (builder.anchor != null ? builder.anchor.getRootView()
                : builder.activity.getWindow().getDecorView());
        Overlay layer = new Overlay(builder.activity, page, index);
        LayoutInflater inflater = LayoutInflater.from(builder.activity);
        if (page.layoutRes != 0) {
            View tip = inflater.inflate(page.layoutRes, layer, false);
            layer.addView(tip);
            if (page.listener != null) {
                page.listener.onLayoutInflated(tip, this);
            }
        }
        for (Map.Entry<View, GuideOptions> highlight : page.highlights.entrySet()) {
            GuideCustomTip custom = highlight.getValue() == null ? null : highlight.getValue().customTip;
            if (custom == null) {
                continue;
            }
            // The tip goes under the highlighted view for Gravity.BOTTOM, else at its top left.
            Rect r = rectIn(highlight.getKey(), parent);
            View tip = inflater.inflate(custom.layoutRes, layer, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            lp.leftMargin = r.left;
            // Only Gravity.BOTTOM is honoured here; NewbieGuide's RelativeGuide also places the
            // tip to the left of, above or to the right of the view.
            lp.topMargin = custom.gravity == Gravity.BOTTOM ? r.bottom : r.top;
            layer.addView(tip, lp);
            custom.onLayoutInflated(tip, this);
        }
        parent.addView(layer, new ViewGroup.LayoutParams(-1, -1));
        for (View view : page.highlights.keySet()) {
            layer.place(view);
        }
        overlay = layer;
    }

    public void remove() {
        removed = true;
        dropOverlay();
    }

    private void dropOverlay() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    static Rect rectIn(View view, View in) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        in.getLocationOnScreen(origin);
        int left = at[0] - origin[0];
        int top = at[1] - origin[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** Dims the window except the highlighted views; a tap on one runs its options' listener. */
    private class Overlay extends FrameLayout {
        private final GuideHighlightBuilder page;
        private final int index;
        private final Map<View, Rect> places = new HashMap<>();

        Overlay(Context context, GuideHighlightBuilder page, int index) {
            super(context);
            this.page = page;
            this.index = index;
            setWillNotDraw(false);
        }

        /** Where a highlighted view stands; one that has left the window keeps the place where it last stood. */
        Rect place(View view) {
            if (view.isAttachedToWindow() || !places.containsKey(view)) {
                places.put(view, rectIn(view, this));
            }
            return places.get(view);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            for (View view : page.highlights.keySet()) {
                canvas.clipRect(place(view), Region.Op.DIFFERENCE);
            }
            canvas.drawColor(0xb2000000);
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (Map.Entry<View, GuideOptions> highlight : page.highlights.entrySet()) {
                if (place(highlight.getKey()).contains((int) event.getX(), (int) event.getY())) {
                    GuideOptions options = highlight.getValue();
                    if (options != null && options.onClickListener != null) {
                        options.onClickListener.onClick(highlight.getKey());
                    }
                    return true;
                }
            }
            if (page.everywhereCancelable) {
                showPage(index + 1);
            }
            return true;
        }
    }
}
