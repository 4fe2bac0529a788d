/*
 * Callback interface taking a list position and the Season found there.
 */
package com.norlelor.iptv.Listner;

import com.norlelor.iptv.models.SeriesDetails.Season;

public interface SeasonClickListener {
    public void onSeasonItemClick(int position, Season season);
}
