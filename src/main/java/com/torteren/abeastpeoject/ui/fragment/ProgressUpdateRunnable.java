/*
 * Advances HomeFragment's searchTicks by one per tick on the UI thread and shows the new value on
 * the bar.
 */
package com.torteren.abeastpeoject.ui.fragment;

class ProgressUpdateRunnable implements Runnable {
    private final ProgressTimerTask task;

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.homeFragment.searchTicks++;
        // The tick that reaches 100 cancels the timer instead of drawing, so counting up from 0
        // the bar's last shown value is 99.
        if (task.homeFragment.searchTicks == 100) {
            task.timer.cancel();
        } else {
            task.progressBar.setProgress(task.homeFragment.searchTicks);
        }
    }

}
