/*
 * Callback interface taking a position and its matching Content item.
 */
package com.norlelor.iptv.Listner;

import com.norlelor.iptv.models.Content;

public interface ContentItemClickListener {
    void onContentItemClick(int position, Content content);
}
