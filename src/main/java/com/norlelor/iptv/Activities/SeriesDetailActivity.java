/*
 * Shows one series from the Content passed in the starting Intent, fetches its seasons and
 * episodes from the server, and lets the user pick a season, play an episode or mark the series as
 * a favourite. onCreate binds two adapters to the fixed seasonList and episodeList, and
 * getSeriesData fills those lists from the response. Selecting a season refills episodeList from
 * the episodes map. Playing an episode first records the series as recent on a worker thread, then
 * opens VideoPlayActivity with a stream URL built from the Params account fields. The recent and
 * favourite tables are reached through RoomDb, and both read-then-write steps run off the main
 * thread.
 */
package com.norlelor.iptv.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlelor.iptv.Adapter.EpisodeAdapter;
import com.norlelor.iptv.Adapter.SeasonAdapter;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesRecent;
import com.norlelor.iptv.Database.RoomDatabase.RoomDb;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.databinding.ActivitySeriesBinding;
import com.norlelor.iptv.models.Content;
import com.norlelor.iptv.models.SeriesDetails.EpisodeData;
import com.norlelor.iptv.models.SeriesDetails.Info;
import com.norlelor.iptv.models.SeriesDetails.Season;
import com.norlelor.iptv.models.SeriesDetails.SeriesResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;

public class SeriesDetailActivity extends AppCompatActivity {
    private ActivitySeriesBinding binding;
    private Context context;
    private Content content;
    private RoomDb roomDb;
    /**
     * Both lists are handed to the adapters once in onCreate and only mutated afterwards, so every
     * change must be followed by a notify call on the matching adapter.
     */
    private final ArrayList<Season> seasonList = new ArrayList<>();
    private final ArrayList<EpisodeData> episodeList = new ArrayList<>();
    /**
     * Episodes keyed by season number as text; null until the series response arrives, which
     * onSeasonItemClick checks before reading it.
     */
    private Map<String, ArrayList<EpisodeData>> episodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        context = getApplicationContext();
        binding = ActivitySeriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        roomDb = RoomDb.getInstance(SeriesDetailActivity.this);

        // Title and cover come from the list item at once; setInfo later replaces them with the
        // server's values when those are present.
        content = getIntent().getParcelableExtra(Consts.BundleExtras.CONTENT);
        binding.tvMovieTitle.setText(content.getName());
        loadCover(content.getCover());

        // The method references match the adapters' click callbacks, so rows call back into this
        // activity with their position and item.
        binding.rvSeasons.setAdapter(new SeasonAdapter(seasonList, this, this::onSeasonItemClick));
        binding.rvEpisode.setAdapter(new EpisodeAdapter(episodeList, this, this::onEpisodeItemClick));
        Button btnAddFavourite = findViewById(R.id.btn_add_favorite);
        // selectedLanguage is filled by SplashActivity.loadLanguages; when it is null the button
        // keeps its layout text.
        if (Params.selectedLanguage != null) {
            btnAddFavourite.setText(Params.selectedLanguage.getWords().add_to_favorite);
        }
        btnAddFavourite.setOnClickListener(view -> onFavSeriesClick());
        // The loader stays up until hideLoader runs after a success, a parse failure or a network
        // error.
        showLoader();
        getSeriesData();
    }

    private void getSeriesData() {
        // The path is appended to DOMAIN with no separator added; user name and password are
        // URL-encoded, the series id is not, so id 42 ends the URL with "&series_id=42".
        String url = Params.DOMAIN + "player_api.php?username=" + Uri.encode(Params.USER_NAME) + "&password=" + Uri.encode(Params.PASSWORD) + "&action=" +
                Params.TXT_GET_SERIES_INFO + "&series_id=" + content.getSeries_id();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            try {
                // Anything thrown while parsing or filling the lists falls to the catch, which
                // shows the same error toast as a network failure.
                SeriesResponse seriesResponse = new Gson().fromJson(response.toString(), SeriesResponse.class);
                setInfo(seriesResponse.getInfo());
                episodes = seriesResponse.getEpisodes();
                if (seriesResponse.getSeasons() != null && !seriesResponse.getSeasons().isEmpty()) {
                    seasonList.addAll(seriesResponse.getSeasons());
                    binding.rvSeasons.getAdapter().notifyDataSetChanged();
                    // Selecting the first season at once fills the episode list; with no seasons
                    // both lists stay empty and nothing is highlighted.
                    onSeasonItemClick(0, seasonList.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getResources().getString(R.string.check_user_state_error), Toast.LENGTH_SHORT).show();
            }
            // Runs after both the success path and the catch, so the loader closes once any
            // response arrives.
            hideLoader();
        }, error -> {
            hideLoader();
            Toast.makeText(context, context.getResources().getString(R.string.check_user_state_error), Toast.LENGTH_SHORT).show();
        });
        // A fresh queue per call; the listener stops it when its one request finishes, so the
        // queue's threads do not outlive that request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestEventListener((finished, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop();
        });
        requestQueue.add(request);
    }

    private void setInfo(Info info) {
        if (info == null) {
            return;
        }
        if (info.getName() != null && !info.getName().isEmpty()) {
            binding.tvMovieTitle.setText(info.getName());
        }
        // loadCover skips a null or empty value, so a missing server cover keeps the one taken
        // from the Content.
        loadCover(info.getCover());
        try {
            // The panel rates out of 10, the bar shows five stars
            binding.ratingBar.setRating(Float.parseFloat(info.getRating()) / 2);
        } catch (Exception e) {
            // parseFloat throws on null or non-numeric text, which leaves zero stars; a rating of
            // "7.6" gives 3.8.
            binding.ratingBar.setRating(0);
        }
    }

    private void loadCover(String cover) {
        // Null or empty leaves the current image untouched; default_movie appears only when
        // Picasso fails to load a given URL.
        if (cover != null && !cover.isEmpty()) {
            Picasso.get().load(cover).error(R.drawable.default_movie).into(binding.ivCover);
        }
    }

    private void onSeasonItemClick(int position, Season season) {
        // Identity comparison marks only the clicked season and clears every other, so exactly one
        // row is highlighted.
        for (Season item : seasonList) {
            item.setSelected(item == season);
        }
        binding.rvSeasons.getAdapter().notifyDataSetChanged();
        episodeList.clear();
        // Keys are season numbers as text, so season_number 2 looks up "2"; a season with no
        // entry, or no map at all, leaves the episode list empty.
        if (episodes != null && episodes.get(String.valueOf(season.getSeason_number())) != null) {
            episodeList.addAll(episodes.get(String.valueOf(season.getSeason_number())));
        }
        binding.rvEpisode.getAdapter().notifyDataSetChanged();
    }

    private void onEpisodeItemClick(int position, EpisodeData episodeData) {
        onRecentSeriesClick();
        // The player receives a copy of the current season's episodes, and position indexes into
        // that copy, so it must be the row's index within episodeList.
        Params.currentSeriesEpisodeLatestList = new ArrayList<>(episodeList);
        Intent intent = new Intent(SeriesDetailActivity.this, VideoPlayActivity.class);
        // Example: id 123 with container_extension "mkv" gives DOMAIN + "series/" + user + "/" +
        // password + "/123.mkv"; unlike the API URL, nothing here is encoded.
        intent.putExtra(Consts.BundleExtras.VIDEO_URL, Params.DOMAIN + "series/" + Params.USER_NAME + "/" + Params.PASSWORD + "/"
                + episodeData.getId() + "." + episodeData.getContainer_extension());
        intent.putExtra(Consts.BundleExtras.NAME, content.getName() + " - E");
        intent.putExtra(Consts.BundleExtras.POSITION, position);
        intent.putExtra(Consts.BundleExtras.SELECTED_TYPE, 2);
        startActivity(intent);
    }

    private void onRecentSeriesClick() {
        // Room calls block, so the lookup and write run on a new thread; the player may open
        // before they finish.
        new Thread(() -> {
            SeriesRecent recent = roomDb.getSeriesRecentDao().getBySeriesId(String.valueOf(content.getSeries_id()));
            if (recent == null) {
                // An unseen series is inserted with the current time and the same joined domain,
                // user name and password value used for favourites.
                roomDb.getSeriesRecentDao().insert(new SeriesRecent(content.getSeries_id(), content.getNum(), content.getName(),
                        content.getCover(), content.getPlot(), content.cast, content.getDirector(), content.genre,
                        content.releaseDate, content.last_modified, content.getRating(), content.getRating_5based(),
                        content.getYoutube_trailer(), content.episode_run_time, content.getCategory_id(),
                        System.currentTimeMillis(), Params.DOMAIN + Params.USER_NAME + Params.PASSWORD));
                Log.v("TAG", "onEpisodeItemClick: recent series added");
            } else {
                // A known series only has its time refreshed; its stored title, cover and other
                // fields stay as first saved.
                roomDb.getSeriesRecentDao().updateByStreamId(System.currentTimeMillis(), content.getSeries_id());
                Log.v("TAG", "onEpisodeItemClick: recent series updated");
            }
        }).start();
    }

    private void onFavSeriesClick() {
        new Thread(() -> {
            // The int id is passed as text to match getBySeriesId's String parameter; a null
            // result means the series is not yet a favourite.
            SeriesFavourite favourite = roomDb.getSeriesFavouriteDao().getBySeriesId(String.valueOf(content.getSeries_id()));
            if (favourite == null) {
                // The final argument joins domain, user name and password into one string stored
                // as domain_name, the column getFavouritesByDomain filters on.
                roomDb.getSeriesFavouriteDao().insert(new SeriesFavourite(content.getSeries_id(), content.getNum(), content.getName(),
                        content.getCover(), content.getPlot(), content.cast, content.getDirector(), content.genre,
                        content.releaseDate, content.last_modified, content.getRating(), content.getRating_5based(),
                        content.getYoutube_trailer(), content.episode_run_time, content.getCategory_id(),
                        System.currentTimeMillis(), Params.DOMAIN + Params.USER_NAME + Params.PASSWORD));
                // Toasts are posted to the UI thread because this code runs on the worker thread.
                runOnUiThread(() -> Toast.makeText(context, "Added To Favourite successfully.", Toast.LENGTH_SHORT).show());
            } else {
                // Pressing the button again never removes the favourite; it only refreshes the
                // stored time.
                roomDb.getSeriesFavouriteDao().updateByStreamId(System.currentTimeMillis(), content.getSeries_id());
                runOnUiThread(() -> Toast.makeText(context, "Updated To Favourite successfully", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private void showLoader() {
        // The loader and the black backdrop are always toggled together, here and in hideLoader.
        binding.lyLoader.setVisibility(View.VISIBLE);
        binding.vwBlackBackground.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        binding.lyLoader.setVisibility(View.GONE);
        binding.vwBlackBackground.setVisibility(View.GONE);
    }
}
