/*
 * An ImageView that clips its drawing to a rounded rectangle covering the whole view. onLayout
 * keeps bounds equal to the view size, and draw uses bounds both as the layer area and as the mask
 * shape. radius is the corner radius in pixels.
 */
package com.torteren.abeastpeoject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public final Paint maskPaint;
    public final Paint fillPaint;
    public final RectF bounds =new RectF();
    /**
     * Starts as 10 dp, and initPaints multiplies it by density, so on a density 3 screen it
     * becomes 30 px; setRectAdius later assigns pixels without scaling.
     */
    public float radius =10;
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint = new Paint();
        fillPaint = new Paint();
        initPaints();
    }
    public RoundImageView(Context context) {
        super(context);
        maskPaint = new Paint();
        fillPaint = new Paint();
        initPaints();
    }
    public final void initPaints() {
        maskPaint.setAntiAlias(true);
        // SRC_IN keeps image pixels only where the layer below is already covered by the mask.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint.setAntiAlias(true);
        // Only the alpha of this fill matters for clipping, because SRC_IN takes its coverage from
        // what is already drawn.
        fillPaint.setColor(0xFFFFFFFF);
        float density = getResources().getDisplayMetrics().density;
        radius*=density;
    }
    // Draws a rounded rectangle first and then the image with SRC_IN, so the image is clipped to it.
    @Override
    public void draw(Canvas canvas) {
        // The first layer receives the rounded rectangle as the mask; the second layer collects
        // the view's normal drawing.
        canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // The inner restore composites the image onto the mask with SRC_IN; the outer restore
        // draws the clipped result onto the canvas.
        canvas.restore();
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int w = this.getWidth();
        int h = this.getHeight();

        // Until the first layout, bounds is empty.
        bounds.set(0, 0, w, h);

    }

    public void setRectAdius(float mRRectAdius) {
        radius = mRRectAdius;
        invalidate();
    }
}
