/*
 * Focus listener that clears the list's focus whenever a view loses focus or any child other than
 * the last one gains it.
 */
package com.norlelor.iptv.Utils.UI_Helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewFocusListener implements View.OnFocusChangeListener {
    private RecyclerView recyclerView;

    public RecyclerViewFocusListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // focus is kept only when the last child gains it
        if (hasFocus && view == recyclerView.getChildAt(recyclerView.getChildCount() - 1)) {
            return;
        } else {
            recyclerView.clearFocus();
        }

    }
}
