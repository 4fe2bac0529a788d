/*
 * Shows one movie's detail screen from a Content passed in the launch intent, then refreshes it
 * with a VOD info request to the server in Params. onCreate sets up the views and the themed
 * background, then calls initComponent, which reads content, before initListeners and
 * getMoviesData, which both use it. The watch and trailer buttons start VideoPlayActivity with a
 * URL. The watch and favourite buttons also write the movie into the Room recent or favourite
 * table on a background thread. A loader overlay stays up until the info request succeeds or
 * fails.
 */
package com.norlelor.iptv.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieRecent;
import com.norlelor.iptv.Database.RoomDatabase.RoomDb;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.models.Content;
import com.norlelor.iptv.models.Language.Words;
import com.norlelor.iptv.models.VideoDetails.Info;
import com.norlelor.iptv.models.VideoDetails.MoviesResponse;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MovieDetailActivity extends AppCompatActivity {
    Context context;
    ImageView iv_cover;
    TextView btn_watch_now;
    TextView btn_add_favourite;
    TextView tv_title;
    TextView tv_plot;
    LinearLayout llLoader;
    View vwBlackBackground;
    private ImageView ivBackground;
    /**
     * Movie passed under Consts.BundleExtras.CONTENT; stays null when the intent lacks that extra.
     */
    private Content content;
    private TextView btn_watch_trailer;

    /**
     * Binds the views and fills title, cover and plot from the intent's content before any network
     * data arrives.
     */
    private void initComponent() {
        btn_watch_trailer = findViewById(R.id.btn_watch_trailer);
        btn_watch_now = findViewById(R.id.btn_watch_movie);
        btn_add_favourite = findViewById(R.id.btn_add_favorite);
        tv_title = findViewById(R.id.tv_movie_title);
        iv_cover = findViewById(R.id.iv_cover);
        tv_plot = findViewById(R.id.tv_movie_description);

        llLoader = findViewById(R.id.ly_loader);
        vwBlackBackground = findViewById(R.id.vw_black_background);

        Intent movies_intent = getIntent();
        if (movies_intent.hasExtra(Consts.BundleExtras.CONTENT)) {
            content = movies_intent.getParcelableExtra(Consts.BundleExtras.CONTENT);
            if (content != null) {
                tv_title.setText(content.getName());
                // The cover is tried first and the stream icon second; a failed load shows
                // default_movie, and with neither URL the image view keeps its layout image.
                if (content.getCover() != null && !content.getCover().isEmpty()) {
                    Picasso.get().load(content.getCover())
                            .error(R.drawable.default_movie)
                            .into(iv_cover);
                } else if (content.getStream_icon() != null && !content.getStream_icon().isEmpty()) {
                    Picasso.get().load(content.getStream_icon())
                            .error(R.drawable.default_movie)
                            .into(iv_cover);
                }

                if (content.getRating() != null) {
                    content.getRating().isEmpty();
                }

                if (content.getDirector() != null) {
                    content.getDirector().isEmpty();
                }

                tv_plot.setText(content.getPlot());
            }
        }
    }

    /**
     * Room database from RoomDb.getInstance; its DAOs are only called on the worker threads
     * started by the click handlers.
     */
    private RoomDb roomDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as with any window feature request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        context = getApplicationContext();
        setContentView(R.layout.activity_movie);

        RelativeLayout rlMovie = findViewById(R.id.activity_movie);

        rlMovie.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        ivBackground = findViewById(R.id.iv_background);

        // Uses the selected theme's image URL when a theme exists, otherwise the default movie
        // drawable; setInfo may later replace it with the big cover.
        if (Params.selectedThemes == null) {
            Picasso.get().load(R.drawable.default_movie)
                    .into(ivBackground);
        } else {
            Picasso.get().load(Params.selectedThemes.getUrl())
                    .into(ivBackground);
        }

        roomDb = RoomDb.getInstance(MovieDetailActivity.this);

        // initComponent must run first, because the listeners and the info request both read
        // content.
        initComponent();
        initListeners();
        // Shown before the request starts; both the success and the error callbacks hide it.
        showLoader();
        getMoviesData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so button labels follow a language changed elsewhere.
        if (Params.selectedLanguage != null) {
            setThemeData(Params.selectedLanguage.getWords());
        }
    }

    private void setThemeData(Words words) {
        if (words != null) {
            btn_watch_now.setText(words.watch_movie);
            btn_add_favourite.setText(words.add_to_favorite);
            btn_watch_trailer.setText(words.watch_trailer);
        }
    }

    private void initListeners() {
        btn_watch_trailer.setOnClickListener(view -> {
            // TextUtils.isEmpty is true for both null and an empty string, so either case shows
            // the toast instead of opening the player.
            if (TextUtils.isEmpty(content.getYoutube_trailer())) {
                Toast.makeText(context, "No Trailer Available", Toast.LENGTH_SHORT).show();
            } else {
                onTrailerClick(content.getStream_id(), content.getStream_type(), content.getContainer_extension());
            }
        });
        btn_watch_now.setOnClickListener(view -> {
            // The recent entry is written on its own thread, so playback starts without waiting
            // for the database.
            onRecentMovieClick();
            onWatchClick(content.getStream_id(), content.getStream_type(), content.getContainer_extension());
        });
        btn_add_favourite.setOnClickListener(view -> {
            onFavMovieClick ();
        });
    }

    private void onTrailerClick(int stream_id, String stream_type, String containerExtension) {

        // The trailer string is passed on as the video URL unchanged; no stream URL is built for
        // trailers.
        Uri videoUrl = Uri.parse(content.getYoutube_trailer());
        if (videoUrl != null) {
            Intent intent = new Intent(MovieDetailActivity.this, VideoPlayActivity.class);
            intent.putExtra(Consts.BundleExtras.VIDEO_URL, videoUrl.toString());
            intent.putExtra(Consts.BundleExtras.NAME, content.getName());
            startActivity(intent);
        }
    }

    private void onWatchClick(int stream_id, String stream_type, String containerExtension) {
        String videoUrl = getMovieUrl(String.valueOf(stream_id), stream_type, containerExtension);
        Uri videoUri = Uri.parse(videoUrl);

        if (videoUri != null) {
            Intent intent = new Intent(MovieDetailActivity.this, VideoPlayActivity.class);
            intent.putExtra(Consts.BundleExtras.VIDEO_URL, videoUri.toString());
            intent.putExtra(Consts.BundleExtras.NAME, content.getName());
            // Copies POSITION (default 0) and SELECTED_TYPE (default 1) from this activity's
            // intent to the player.
            intent.putExtra(Consts.BundleExtras.POSITION, getIntent().getIntExtra(Consts.BundleExtras.POSITION, 0));
            intent.putExtra(Consts.BundleExtras.SELECTED_TYPE, getIntent().getIntExtra(Consts.BundleExtras.SELECTED_TYPE, 1));

            startActivity(intent);
        }
    }

    /**
     * Joins the parts with slashes but adds none after DOMAIN. For example, DOMAIN D, type movie,
     * user u, password p, id 42 and extension mkv give D followed by movie/u/p/42.mkv.
     */
    private String getMovieUrl(String stream_id, String stream_type, String containerExtension) {
        return Params.DOMAIN +
                stream_type + "/" + Params.USER_NAME + "/" +
                Params.PASSWORD + "/" + stream_id + "." + containerExtension;
    }

    /**
     * Looks the movie up by stream id as a string; a new row is inserted with the current time, or
     * the existing row only gets its timestamp refreshed. Room refuses queries on the main thread
     * by default, hence the plain thread.
     */
    private void onRecentMovieClick() {
        new Thread(() -> {
            MovieRecent recent = roomDb.getMovieRecentDao().getByStreamId(String.valueOf(content.getStream_id()));

            // create new movie recent
            if (recent == null) {
                MovieRecent movieRecent = new MovieRecent(content.getStream_id(),
                        content.getNum(),
                        content.getName(),
                        content.getStream_type(),
                        content.getStream_icon(),
                        content.getRating(),
                        content.getRating_5based(),
                        System.currentTimeMillis(),
                        content.getIs_adult(),
                        content.getCategory_id(),
                        content.getContainer_extension(),
                        content.getCustom_sid(),
                        content.getDirect_source(),
                        Params.DOMAIN + Params.USER_NAME + Params.PASSWORD);

                roomDb.getMovieRecentDao().insert(movieRecent);
                Log.v("TAG", "initListeners: recent movie added");
            }

            // update existing movie recent
            else {
                roomDb.getMovieRecentDao().updateByStreamId(System.currentTimeMillis(), content.getStream_id());
                Log.v("TAG", "initListeners: recent movie updated");
            }
        }).start();
    }

    /**
     * Same insert-or-refresh pattern as the recent list, with a toast for each outcome. Toasts are
     * posted through runOnUiThread because this code runs on a worker thread.
     */
    private void onFavMovieClick() {
        new Thread(() -> {
            MovieFavourite favourite = roomDb.getMovieFavouriteDao()
                    .getByStreamId(String.valueOf(content.getStream_id()));

            // create new movie favourite
            if (favourite == null) {
                MovieFavourite movieFavourite = new MovieFavourite(content.getStream_id(),
                        content.getNum(),
                        content.getName(),
                        content.getStream_type(),
                        content.getStream_icon(),
                        content.getRating(),
                        content.getRating_5based(),
                        System.currentTimeMillis(),
                        content.getIs_adult(),
                        content.getCategory_id(),
                        content.getContainer_extension(),
                        content.getCustom_sid(),
                        content.getDirect_source(),
                        Params.DOMAIN + Params.USER_NAME + Params.PASSWORD);

                roomDb.getMovieFavouriteDao().insert(movieFavourite);


                runOnUiThread(() -> {
                    Toast.makeText(context, "Added To Favourite successfully.", Toast.LENGTH_SHORT).show();
                });
                Log.v("TAG", "initListeners: favourite movie added");
            }

            // update existing movie favourite
            else {
                roomDb.getMovieFavouriteDao().updateByStreamId(System.currentTimeMillis(),
                        content.getStream_id());

                runOnUiThread(() -> {
                    Toast.makeText(context, "Updated To Favourite successfully", Toast.LENGTH_SHORT).show();
                });

                Log.v("TAG", "initListeners: favourite movie updated");
            }
        }).start();
    }


    /**
     * Builds the info request with the username and password URI-encoded and the movie's stream id
     * as vod_id. On success, Gson maps the JSON to MoviesResponse and setInfo applies its info;
     * parse or apply errors are printed, and the loader is hidden on both paths.
     */
    private void getMoviesData() {
        String url = Params.DOMAIN + "player_api.php?username=" + Uri.encode(Params.USER_NAME) + "&password=" + Uri.encode(Params.PASSWORD) + "&action=" +
                Params.TXT_GET_VOD_INFO + "&vod_id=" + content.getStream_id();

        JsonObjectRequest request = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            MoviesResponse moviesResponse = gson.fromJson(response.toString(), MoviesResponse.class);
                            setInfo(moviesResponse.info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        hideLoader();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoader();
                        Toast.makeText(context, context.getResources().getString(R.string.check_user_state_error), Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Sends no extra headers with the request.
                        return new HashMap<>();
                    }
                };

        // A new queue is created for each call; the listener stops it once a request finishes, so
        // its worker threads do not linger.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestEventListener((finished, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop();
        });
        requestQueue.add(request);
    }

    private void showLoader() {
        llLoader.setVisibility(View.VISIBLE);
        vwBlackBackground.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        llLoader.setVisibility(View.GONE);
        vwBlackBackground.setVisibility(View.GONE);
    }

    /**
     * A null mInfo throws here, and the try block in onResponse catches it.
     */
    private void setInfo(Info mInfo) {
        // The title is replaced only by a non-empty name, so the intent's title stays otherwise.
        if (mInfo.getName() != null) {
            if (!mInfo.getName().isEmpty()) {
                tv_title.setText(mInfo.getName());
            }
        }
        // A non-empty big cover replaces the themed background, not the cover image.
        if (mInfo.getCover_big() != null) {
            if (!mInfo.getCover_big().isEmpty()) {
                Picasso.get().load(mInfo.getCover_big())
                        .error(R.drawable.default_movie)
                        .into(ivBackground);
            }
        }

        if (mInfo.getRating() != null) {
            mInfo.getRating().isEmpty();
        }

        if (mInfo.getDirector() != null) {
            mInfo.getDirector().isEmpty();
        }

        // The plot is always overwritten; a null plot leaves the text view empty.
        tv_plot.setText(mInfo.getPlot());
    }

}
