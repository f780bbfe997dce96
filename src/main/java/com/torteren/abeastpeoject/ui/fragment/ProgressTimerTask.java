/*
 * Runs on the Timer's background thread. On each tick it posts a ProgressUpdateRunnable to the
 * activity's UI thread, where the fragment's shared searchTicks counter is advanced and the bar is
 * updated.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final HomeFragment homeFragment;
    final Timer timer;
    final ProgressBar progressBar;

    ProgressTimerTask(HomeFragment homeFragment, Timer timer, ProgressBar progressBar) {
        this.homeFragment = homeFragment;
        this.timer = timer;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // The UI post is needed because ProgressBar may only be touched on the main thread.
        homeFragment.getActivity().runOnUiThread(new ProgressUpdateRunnable(this));
    }

}
