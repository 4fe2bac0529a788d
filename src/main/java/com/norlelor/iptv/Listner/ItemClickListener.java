/*
 * Callback interface that reports only the position of an item.
 */
package com.norlelor.iptv.Listner;

public interface ItemClickListener {
    public void onItemClick(int position);
}
