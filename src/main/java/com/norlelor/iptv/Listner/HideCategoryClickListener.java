/*
 * Callback interface taking a list position and its Category.
 */
package com.norlelor.iptv.Listner;

import com.norlelor.iptv.models.Category;

public interface HideCategoryClickListener {
    public void onItemClick(int position,Category category);
}
