package com.torteren.abeastpeoject.ui.fragment;

/**
 * Runs on the UI thread. Each tick adds one. On reaching 100 it cancels the timer without drawing,
 * so the bar stops at 99.
 */
class ProgressUpdateRunnable implements Runnable {
    private final ProgressTimerTask task;

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        HomeFragment.incrementSearchTicks(task.homeFragment);
        if (HomeFragment.getSearchTicks(task.homeFragment) == 100) {
            task.timer.cancel();
        } else {
            task.progressBar.setProgress(HomeFragment.getSearchTicks(task.homeFragment));
        }
    }

}
