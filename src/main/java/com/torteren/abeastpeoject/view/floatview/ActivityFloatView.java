/*
 * A floating button added to the activity's window manager as an application window, 70x70 dp at
 * the top left with y at 80 dp, and hidden at first. ACTION_DOWN records the finger offset inside
 * the view. ACTION_MOVE starts a drag once the finger moves more than a third of cellSize, then
 * keeps the window under the finger. ACTION_UP either snaps the window to the nearer side edge or
 * reports a tap or close to the listener. All position changes edit the shared layoutParams and
 * push it to the window manager.
 */
package com.torteren.abeastpeoject.view.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.torteren.abeastpeoject.R;

public class ActivityFloatView extends RelativeLayout {
    public float rawX;
    public float rawY;
    public View contentView;
    public WindowManager windowManager;
    public boolean dragging;
    public float downX;
    public float downY;
    public int screenWidth;
    public int screenHeight;
    public WindowManager.LayoutParams layoutParams;
    /**
     * A density-bucket size in pixels; a third of it is the drag threshold, and it is the height
     * subtracted when moving to the bottom edge.
     */
    public int cellSize;
    public FloatClickListener listener;

    public ActivityFloatView(Activity activity, FloatClickListener listener) {
        super(activity);
        this.listener = listener;
        contentView = LayoutInflater.from(activity).inflate(R.layout.zfb_float_layout, this);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        cellSize = densityToSize(metrics.densityDpi);
        // Display size in pixels, used as the right and bottom edge positions.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable, so keys and input focus stay with the activity window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = dpToPx(activity, 70);
        layoutParams.height = dpToPx(activity, 70);
        layoutParams.y = dpToPx(activity, 80);
        // The view is added before hide, so it stays attached but GONE until show is called.
        windowManager.addView(this, layoutParams);
        hide();
    }

    public final void snapToEdge() {
        int location[] = new int[2];
        this.getLocationOnScreen(location);
        int x = location[0];
        // Compares the view's center with the screen center: with a 1080 px screen and a 210 px
        // view the threshold is 435, so x 400 snaps left and x 500 snaps right.
        if (x < screenWidth / 2 - this.getWidth() / 2) {
            moveToPosition(0);
        } else {
            moveToPosition(1);
        }
    }

    public int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        if (this.isShown()) {
            return;
        }
        setVisibility(View.VISIBLE);
    }


    public final void updatePosition() {
        // rawX minus downX keeps the finger at the same offset inside the view as at touch-down; y
        // is lifted a further screenHeight/25, which is 80 px on a 2000 px screen.
        layoutParams.x = (int) (rawX - downX);
        layoutParams.y = (int) (rawY - downY - screenHeight / 25);
        windowManager.updateViewLayout(this, layoutParams);
    }

    // 0: left edge, 1: right edge, 3: top edge, 4: bottom edge
    public final void moveToPosition(int position) {
        switch (position) {
            case 0:
                layoutParams.x = 0;
                break;
            case 1:
                layoutParams.x = screenWidth - layoutParams.width;
                break;
            case 3:
                layoutParams.y = 0;
                break;
            case 4:
                // Uses cellSize rather than the window height to place the bottom edge.
                layoutParams.y = screenHeight - cellSize;
                break;
            default:
                break;
        }
        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are stored on every event because updatePosition reads them.
        rawX = event.getRawX();
        rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snapToEdge();
                } else {
                        // A 30 px band along the right and bottom edges acts as the close area: in
                        // a 210 px view, a tap at (100,100) calls onTap and a tap at (190,50)
                        // calls close.
                        if (event.getX() < getWidth() - 30 && event.getY() < getHeight() - 30) {
                            if (listener != null)
                                listener.onTap();
                        } else {
                            if (listener != null)
                                listener.close();
                        }

                }
                dragging =false;
                // Resets the state so the next gesture starts from scratch.
                downX=downY=0;

                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    updatePosition();
                } else if (Math.abs(downX - event.getX()) > (cellSize / 3) || Math.abs(downY - event.getY()) > (cellSize / 3)) {
                    updatePosition();
                }else{
                    // Below the threshold the event is consumed without moving the window or
                    // setting dragging.
                    return true;
                }
                dragging = true;
                break;
            default:
                break;
        }
        return true;
    }

    public final int densityToSize(int density) {
        // Maps densityDpi to a size: up to 120 gives 36, up to 160 gives 48, up to 240 gives 72,
        // up to 320 gives 96, and anything higher (for example 480) gives 108.
        if (density <= DisplayMetrics.DENSITY_LOW) {
            return 36;
        } else if (density <= DisplayMetrics.DENSITY_MEDIUM) {
            return 48;
        } else if (density <= DisplayMetrics.DENSITY_HIGH) {
            return 72;
        } else if (density <= DisplayMetrics.DENSITY_XHIGH) {
            return 96;
        } else {
            return 108;
        }
    }


    public interface FloatClickListener {
        void onTap();

        void close();
    }
}
