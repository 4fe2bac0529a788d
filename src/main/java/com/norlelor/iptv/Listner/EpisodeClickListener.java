/*
 * Callback interface taking a list position and its EpisodeData.
 */
package com.norlelor.iptv.Listner;

import com.norlelor.iptv.models.SeriesDetails.EpisodeData;

public interface EpisodeClickListener {
    void onEpisodeItemClick(int position, EpisodeData episodeData);
}
