/*
 * A text view that draws its content rotated about its center by mDegrees and always measures as a
 * square. The angle comes from the degree XML attribute or from setDegrees.
 */
package com.torteren.abeastpeoject.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.torteren.abeastpeoject.R;

public class RotateTextView extends AppCompatTextView {
    public int mDegrees;
    public RotateTextView(Context context) {
        super(context,null);
    }
    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        setGravity(Gravity.CENTER);
        final TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.RotateTextView);
        // The attribute is read with getDimensionPixelSize and defaults to 0, which means no
        // rotation.
        mDegrees = a.getDimensionPixelSize(R.styleable.RotateTextView_degree,0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The save/restore pair keeps the translate and rotate from affecting later drawing on the
        // same canvas.
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        canvas.rotate(mDegrees, getWidth()/2f, getHeight()/2f);
        super.onDraw(canvas);
        canvas.restore();
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is replaced by the measured width, so a view 200 px wide is also 200
        // px tall.
        setMeasuredDimension(getMeasuredWidth(),getMeasuredWidth());
    }
    public void setDegrees(int degress){

        this.mDegrees = degress;
        // A redraw is enough because the measured size does not depend on the angle.
        invalidate();

    }


}
