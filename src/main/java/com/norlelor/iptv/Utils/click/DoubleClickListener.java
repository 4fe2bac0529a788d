/*
 * Callbacks DoubleClick invokes once per tap group, on the main thread.
 */
package com.norlelor.iptv.Utils.click;

import android.view.View;

public interface DoubleClickListener {
     void onDoubleClick(final View view);
     void onSingleClick(final View view);
}
