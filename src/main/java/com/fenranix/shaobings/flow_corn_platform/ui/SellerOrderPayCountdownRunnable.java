/*
 * Counts the activity's timeoutSeconds down to zero on the thread that runs it, one step per
 * second. After each tick it posts 0x01 to countdownHandler. When the count ends it posts 0x02, or
 * 0x03 if the activity was destroyed first.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

class SellerOrderPayCountdownRunnable implements Runnable {
    final PayZfbActivity2 activity;

    SellerOrderPayCountdownRunnable(PayZfbActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 不断倒计时更新UI
        while (activity.timeoutSeconds > 0) {
            // destroyed is checked before each tick, so a destroyed activity ends the loop within
            // about one second.
            if (!activity.destroyed) {
                // Decrement comes before the sleep, so starting at 60 the loop runs 60 times over
                // about 60 seconds.
                activity.timeoutSeconds--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.countdownHandler.sendEmptyMessage(0x01);
            } else {
                break;
            }
        }
        // destroyed is tested again here because the loop exits both when the count reaches zero
        // and through the break.
        if (!activity.destroyed)
            activity.countdownHandler.sendEmptyMessage(0x02);
        else
            activity.countdownHandler.sendEmptyMessage(0x03);
    }
}
