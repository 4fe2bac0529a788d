/*
 * Groups a series' info, its seasons and its episodes; episodes sit in a map whose string keys
 * each lead to a list of episodes.
 */
package com.norlelor.iptv.models.SeriesDetails;

import java.util.ArrayList;
import java.util.Map;

public class SeriesResponse {
    public Info info;
    public Map<String, ArrayList<EpisodeData>> episodes;
    public ArrayList<Season> seasons;

    public void setInfo(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show up here.
     */
    public void setEpisodes(Map<String, ArrayList<EpisodeData>> episodes) {
        this.episodes = episodes;
    }

    public Map<String, ArrayList<EpisodeData>> getEpisodes() {
        return episodes;
    }

    public void setSeasons(ArrayList<Season> seasons) {
        this.seasons = seasons;
    }

    public ArrayList<Season> getSeasons() {
        return seasons;
    }
}
