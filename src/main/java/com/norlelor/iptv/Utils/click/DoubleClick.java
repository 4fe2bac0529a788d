/*
 * Click listener that counts taps and, one interval after the first tap, reports a double click
 * when two or more arrived or a single click when exactly one did.
 */
package com.norlelor.iptv.Utils.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class DoubleClick implements View.OnClickListener {
    private final DoubleClickListener doubleClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int clicks;
    private boolean isBusy = false;
    private long DOUBLE_CLICK_INTERVAL;

    public DoubleClick(final DoubleClickListener doubleClickListener, final long DOUBLE_CLICK_INTERVAL) {
        this.doubleClickListener = doubleClickListener;
        this.DOUBLE_CLICK_INTERVAL = DOUBLE_CLICK_INTERVAL;
    }

    public DoubleClick(final DoubleClickListener doubleClickListener) {
        this(doubleClickListener, 300);
        this.DOUBLE_CLICK_INTERVAL = 300;
    }

    @Override
    public void onClick(final View view) {
        if (!isBusy) {
            isBusy = true;
            clicks++;
            // Each tap posts its own check, but the first check to run resets the count, so later
            // ones see 0 and report nothing; taps at 0 and 100 ms with 300 ms give one double
            // click at 300.
            mHandler.postDelayed(() -> {
                if (clicks >= 2) doubleClickListener.onDoubleClick(view);
                if (clicks == 1) doubleClickListener.onSingleClick(view);
                clicks = 0;
            }, DOUBLE_CLICK_INTERVAL);
            isBusy = false;
        }
    }
}
