/*
 * Declares Retrofit GET calls that each take a full URL and return a Call for a list of categories
 * or contents.
 */
package com.norlelor.iptv.remote;

import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.Content;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface APIInterface {

    @GET
    Call<ArrayList<Category>> getLiveCategories(@Url String url);

    @GET
    Call<ArrayList<Category>> getVODCategories(@Url String url);

    @GET
    Call<ArrayList<Category>> getSeriesCategories(@Url String url);

    @GET
    Call<ArrayList<Content>> getLiveContents(@Url String url);

    @GET
    Call<ArrayList<Content>> getVODStreamContents(@Url String url);

    @GET
    Call<ArrayList<Content>> getSeriesContents(@Url String url);
}
