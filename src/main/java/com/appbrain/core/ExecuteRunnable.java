/*
 * When run, reads the scheduler clock's current time and starts a ScheduledTask carrying the
 * scheduler, that time and the wrapped runnable.
 */
package com.appbrain.core;

final class ExecuteRunnable implements Runnable {
    final TaskScheduler scheduler;
    final Runnable runnable;

    @Override
    public final void run() {
        TaskScheduler scheduler = this.scheduler;
        long now = scheduler.clock.now();
        new ScheduledTask(scheduler, now, this.runnable).execute(new Void[0]);
    }

    ExecuteRunnable(TaskScheduler scheduler, Runnable runnable) {
        this.scheduler = scheduler;
        this.runnable = runnable;
    }
}
