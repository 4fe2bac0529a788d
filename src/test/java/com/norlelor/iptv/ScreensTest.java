/*
 * Robolectric smoke test that walks every top menu button and every settings entry, then builds
 * each activity from a hand-made intent, checking in each case that a key view is present or
 * visible. shown() finds the current destination: for the top host it reads the host directly, and
 * for the settings host it first goes through the top host's first child. The settings entries
 * open inside the settings destination, so the top-menu loop must end on the Setting button.
 */
package com.norlelor.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Activities.MovieDetailActivity;
import com.norlelor.iptv.Activities.SeriesDetailActivity;
import com.norlelor.iptv.Activities.SplashActivity;
import com.norlelor.iptv.Activities.VideoPlayActivity;
import com.norlelor.iptv.Utils.Params;

import org.junit.Test;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every activity starts and every destination of both navigation graphs is shown. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Fragment shown(HomeActivity home, int hostId) {
        // The settings host is nested in the shown top destination, so it is found through that
        // fragment's child manager.
        NavHostFragment host = (NavHostFragment) (hostId == R.id.nav_host_fragment
                ? home.getSupportFragmentManager().findFragmentById(hostId)
                : home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                        .getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(hostId));
        return host.getChildFragmentManager().getFragments().get(0);
    }

    private static void click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Idling two seconds of fake time lets the navigation and any posted loads finish before
        // the destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void everyActivityAndDestinationIsShown() {
        HomeActivity home = StandIns.home();
        // Each pair is a menu button and a view id that its destination must contain; the order
        // ends on Setting, which the settings loop below needs.
        int[][] menu = {{R.id.btn_live_tv, R.id.rv_live_tv_categories}, {R.id.btn_movies, R.id.movie_series_content_rv},
                {R.id.btn_series, R.id.movie_series_content_rv}, {R.id.btn_home, R.id.rv_lastest_movies}, {R.id.btn_setting, R.id.ll_parental_control}};
        // Simple class names expected for the destinations, in the same order as the menu pairs.
        String[] fragments = {"LiveTvFragment", "MoviesFragment", "SeriesFragment", "HomeFragment", "SettingFragment"};
        for (int i = 0; i < menu.length; i++) {
            click(home, menu[i][0]);
            Fragment fragment = shown(home, R.id.nav_host_fragment);
            assertEquals(fragments[i], fragment.getClass().getSimpleName());
            assertNotNull(fragment.getView().findViewById(menu[i][1]));
        }
        int[][] settings = {{R.id.ll_parental_control, R.id.et_prev_password}, {R.id.ll_hide_live_category, R.id.rv_hide_categories},
                {R.id.ll_hide_vod_category, R.id.rv_hide_categories}, {R.id.ll_hide_series_category, R.id.rv_hide_categories},
                {R.id.ll_change_language, R.id.rvChangeLanguage}, {R.id.ll_change_playlist, R.id.gv_playlists},
                {R.id.ll_user_account, R.id.tv_mac_address}};
        for (int[] entry : settings) {
            click(home, entry[0]);
            View view = shown(home, R.id.setting_nav_host_fragment).getView();
            assertEquals(View.VISIBLE, view.findViewById(entry[1]).getVisibility());
        }

        // The movie detail gets the first movie as content, with type 1 as the movie grid passes
        // it.
        Intent detail = new Intent().putExtra("content", Params.vodContentsArrayList.get(0)).putExtra("position", 0)
                .putExtra("selected_TYPE", 1);
        MovieDetailActivity movie = Robolectric.buildActivity(MovieDetailActivity.class,
                detail.setClass(home, MovieDetailActivity.class)).setup().get();
        assertEquals(View.VISIBLE, movie.findViewById(R.id.btn_watch_movie).getVisibility());
        // The series detail gets the first series with type 2.
        SeriesDetailActivity series = Robolectric.buildActivity(SeriesDetailActivity.class, new Intent(home, SeriesDetailActivity.class)
                .putExtra("content", Params.seriesContentsArrayList.get(0)).putExtra("selected_TYPE", 2)).setup().get();
        assertEquals(View.VISIBLE, series.findViewById(R.id.rv_seasons).getVisibility());
        // The movie list is given as the current list before the player is built from a movie URL.
        Params.currentMoviesLatestList = Params.vodContentsArrayList;
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, new Intent(home, VideoPlayActivity.class)
                .putExtra("video_url", StandIns.PANEL.domain() + "movie/demo/demo123/201.mp4").putExtra("name", "A movie")).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_view).getVisibility());
        SplashActivity splash = StandIns.splash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_your_mac_address).getVisibility());
    }
}
