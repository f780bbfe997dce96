/*
 * Runs a repeating horizontal auto scroll on a RecyclerView. startAutoScroll sets both flags and
 * posts a task; every 2000 ms the task smooth-scrolls 550 px to the right and reposts itself while
 * both flags stay true. After a first start, ACTION_DOWN pauses the scroll and a release resumes
 * it. The task holds the view only through a weak reference, so the queued task alone does not
 * keep the view reachable.
 */
package com.torteren.abeastpeoject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoHPulRecyclerView extends RecyclerView {
  /**
   * Delay in ms before the first step and between later steps.
   */
  private static final int ANIM_INTERVAL          = 2000;
  /**
   * Used as the horizontal pixel distance (dx) of each smoothScrollBy step, not as a time.
   */
  private static final int ANIM_DURATION          = 550;
  /**
   * Set only by startAutoScroll and never cleared here, so after the first start every touch
   * release resumes scrolling.
   */
  public               boolean autoScrollEnabled = false;
  /**
   * Cleared by stopAutoScroll so that a task that is already running stops rescheduling itself.
   */
  public boolean scrollPending               = false;
  public AutoScrollTask scrollTask           = new AutoScrollTask(this);

  public AutoHPulRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onTouchEvent(MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
        // A release only resumes scrolling if auto scroll was started earlier.
        if (autoScrollEnabled) {
          startAutoScroll();
        }
        break;
      case MotionEvent.ACTION_DOWN:
        if (scrollPending) {
          stopAutoScroll();
        }
        break;
    }
    return super.onTouchEvent(e);
  }

  public void startAutoScroll() {
    // Removes any queued run before posting, so repeated calls keep a single pending task instead
    // of two interleaved chains.
    if (scrollPending) {
      stopAutoScroll();
    }
    autoScrollEnabled = true;
    scrollPending = true;
    postDelayed(scrollTask, ANIM_INTERVAL);
  }

  public void stopAutoScroll() {
    scrollPending = false;
    removeCallbacks(scrollTask);
  }

  // Scrolls the list horizontally and reschedules itself while auto scroll is active.
  public static class AutoScrollTask implements Runnable {
    public final WeakReference<AutoHPulRecyclerView> viewRef;

    public AutoScrollTask(final AutoHPulRecyclerView view) {
      viewRef = new WeakReference<>(view);
    }

    @Override public void run() {
      final AutoHPulRecyclerView view = viewRef.get();
      // Both flags are checked on every run, so clearing scrollPending ends the chain even if a
      // run was already dequeued.
      if (view != null && isScrollPending(view) && isAutoScrollEnabled(view)) {
        view.smoothScrollBy(ANIM_DURATION,0,new LinearInterpolator());
        // The task reposts itself; the loop ends only when one of the checks above fails.
        view.postDelayed(view.scrollTask, ANIM_INTERVAL);
      }
    }
  }
  public static boolean isScrollPending(AutoHPulRecyclerView view) {
    return view.scrollPending;
  }
  public static boolean isAutoScrollEnabled(AutoHPulRecyclerView view) {
    return view.autoScrollEnabled;
  }

}
