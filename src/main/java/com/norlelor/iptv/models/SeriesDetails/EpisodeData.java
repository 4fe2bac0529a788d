/*
 * Describes one episode of a series as plain public fields with matching getters and setters, plus
 * a selection flag that starts false and is not tied to any of the episode's data.
 */
package com.norlelor.iptv.models.SeriesDetails;

public class EpisodeData {
    /**
     * Numeric fields default to 0 when never assigned, so an unset episode number and an episode
     * numbered 0 look the same.
     */
    public int episode_num;
    public String title;
    /**
     * Stays null until something assigns it, so readers of getInfo must allow for null.
     */
    public Info info;
    public String custom_sid;
    public String added;
    public int season;
    public String direct_source;
    /**
     * Identifier is kept as text, separate from the numeric episode_num.
     */
    public String id;
    public String container_extension;

    /**
     * Public, so code may change it directly as well as through setSelected.
     */
    public boolean isSelected = false;

    public int getEpisode_num() {
        return episode_num;
    }

    public String getTitle() {
        return title;
    }

    public Info getInfo() {
        return info;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public String getAdded() {
        return added;
    }

    public int getSeason() {
        return season;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public void setEpisode_num(int episode_num) {
        this.episode_num = episode_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    /**
     * Changes only the selection flag; no episode field is touched.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
