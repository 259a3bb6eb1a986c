package app.core;

import app.startup.EnabledFlag;

/** Disarms the exit-on-second-back-press flag once the wait is over. */
public class ResetBackPressRunnable implements Runnable {
    public final EnabledFlag flag;

    public ResetBackPressRunnable(EnabledFlag flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        flag.enabled = false;
    }
}
