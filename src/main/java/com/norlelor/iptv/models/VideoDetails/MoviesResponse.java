/*
 * Pairs a movie's info object with its stream data.
 */
package com.norlelor.iptv.models.VideoDetails;

public class MoviesResponse {
    public Info info;
    public MovieData movie_data;
}
