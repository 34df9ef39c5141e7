/*
 * Switches the controller's pause state under held's lock, the same lock post takes. Setting
 * paused and flushing held in one locked step means post can never queue a runnable after the
 * flush that then stays stuck in held.
 */
package com.velrilio.sdk.ads;

import link3.cc.lushu;

class SetPausedRunnable implements Runnable {
    public final VideoAdController controller;
    public final boolean flag;

    static {
        lushu.classes3Init0(54);
    }

    public SetPausedRunnable(VideoAdController controller, boolean flag) {
        this.controller = controller;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Pauses (true) or resumes (false) the app's callbacks; held ones go out on resume.
        synchronized (controller.held) {
            controller.paused = flag;
            if (!flag) {
                for (Runnable runnable : controller.held) {
                    // Held runnables are posted in the order they were queued, before any post
                    // made after the lock is released.
                    controller.mainHandler.post(runnable);
                }
                controller.held.clear();
            }
        }
    }
}
