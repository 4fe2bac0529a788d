/*
 * Moves a tracked item position one step per left or right D-pad press, keeps it inside the
 * adapter's range, smooth-scrolls there, then passes the key to normal RecyclerView handling.
 */
package com.norlelor.iptv.Utils.UI_Helper;

import android.content.Context;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    private int mCurrentPosition = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            mCurrentPosition++;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            mCurrentPosition--;
        }
        // The upper clamp runs first so an empty adapter (count 0 gives -1) still ends at 0; with
        // 5 items, right at 4 gives 5, clamped to 4.
        if (getAdapter() != null && mCurrentPosition >= getAdapter().getItemCount())
            mCurrentPosition = getAdapter().getItemCount() - 1;
        if (mCurrentPosition < 0)
            mCurrentPosition = 0;
        smoothScrollToPosition(mCurrentPosition);
        return super.onKeyDown(keyCode, event);
    }
}
