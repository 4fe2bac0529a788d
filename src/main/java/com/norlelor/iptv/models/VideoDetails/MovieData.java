/*
 * Plain fields for one movie's stream data; custom_sid is an untyped Object, holding whatever
 * value is assigned.
 */
package com.norlelor.iptv.models.VideoDetails;

import java.util.ArrayList;

public class MovieData {
    public int stream_id;
    public String name;
    public String added;
    public String category_id;
    public ArrayList<Integer> category_ids;
    public Object custom_sid;
    public String container_extension;
    public String direct_source;
}
