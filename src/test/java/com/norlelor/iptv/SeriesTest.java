/*
 * Robolectric tests of the Series menu: the category list, grid paging and search, the adult lock,
 * the series detail with seasons and episodes, favourites, recents and episode playback.
 * openSeries() clicks the menu and returns the shown destination's view; openDetail() goes on
 * through the Drama category's first item, checks the started intent and builds the detail from
 * it. Tests change the static Params lists and count_num and write Room rows on worker threads,
 * deleting them again where they were added.
 */
package com.norlelor.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Activities.SeriesDetailActivity;
import com.norlelor.iptv.Activities.VideoPlayActivity;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesRecent;
import com.norlelor.iptv.Database.RoomDatabase.RoomDb;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.models.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Series and the series detail, behind the licence check with the panel's active account. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    private static void idle() {
        // Runs main-looper tasks due within two seconds of fake time, so delayed searches and
        // loads finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void click(RecyclerView list, int position) {
        // The position must already be laid out, or findViewHolderForAdapterPosition returns null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Home, then the Series menu button: the fragment's view. */
    private static View openSeries(HomeActivity home) {
        home.findViewById(R.id.btn_series).performClick();
        idle();
        // The first child fragment of the navigation host is the Series destination.
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0).getView();
    }

    /** Series, Drama, Harbour Lights: the detail started with the fragment's intent, its panel answer shown. */
    private static SeriesDetailActivity openDetail(HomeActivity home) {
        View series = openSeries(home);
        // Position 2 is Drama here, after Recently Viewed and Favorites, which matches the
        // category extra 2 below.
        click(series.findViewById(R.id.rv_live_tv_categories), 2);
        click(series.findViewById(R.id.movie_series_content_rv), 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Harbour Lights has series id 301.
        assertEquals(301, ((Content) intent.getParcelableExtra("content")).getSeries_id());
        assertEquals(2, intent.getIntExtra("category", -1));
        assertEquals(0, intent.getIntExtra("position", -1));
        assertEquals(2, intent.getIntExtra("selected_TYPE", -1));
        SeriesDetailActivity detail = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        StandIns.waitFor(() -> detail.findViewById(R.id.ly_loader).getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void seriesGridByCategory() {
        HomeActivity home = StandIns.home();
        Params.seriesCategoryArrayList.get(1).setHidden(true); // Favorites hidden in the settings
        // 55 more series, ids 400 to 454, in category "21", where they are listed under Drama with
        // Harbour Lights.
        for (int i = 0; i < 55; i++) { // a long Drama list, for paging
            Params.seriesContentsArrayList.add(new Gson().fromJson("{\"series_id\":" + (400 + i) + ",\"name\":\"Extra " + i
                    + "\",\"category_id\":\"21\"}", Content.class));
        }
        View series = openSeries(home);
        RecyclerView grid = series.findViewById(R.id.movie_series_content_rv);
        // With Favorites hidden, Drama moves to position 1 and the adult category to 2.
        assertEquals("Recently Viewed\nDrama\nAdult XXX Series\n", StandIns.shownText(series.findViewById(R.id.rv_live_tv_categories)));

        click(series.findViewById(R.id.rv_live_tv_categories), 1);
        assertEquals(50, grid.getAdapter().getItemCount());
        assertTrue(StandIns.shownText(grid).startsWith("Harbour Lights\nExtra 0\n"));
        grid.scrollToPosition(49);
        idle();
        // 56 series in Drama: the first page holds 50, and showing item 49 loads the remaining 6.
        assertEquals(56, grid.getAdapter().getItemCount());

        ((EditText) series.findViewById(R.id.et_search)).setText("harbour");
        // The search filters after a delay; "harbour" leaves only Harbour Lights.
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("Harbour Lights\n", StandIns.shownText(grid));

        click(series.findViewById(R.id.rv_live_tv_categories), 2);
        // The adult category hides the grid until the password dialog is answered.
        assertEquals(View.INVISIBLE, grid.getVisibility());
        Dialog lock = ShadowDialog.getLatestDialog();
        ((EditText) lock.findViewById(R.id.et_password)).setText("0000");
        lock.findViewById(R.id.btn_ok).performClick();
        idle();
        // 0000 is accepted and the one adult series is listed.
        assertEquals("After Hours\n", StandIns.shownText(grid));
    }

    @Test
    public void recentsPageOnAndAPanelWithoutSeriesLeavesNoLoader() throws Exception {
        HomeActivity home = StandIns.home();
        RoomDb db = RoomDb.getInstance(home);
        // The domain key is the current domain followed by the user name and password.
        String domain = Params.DOMAIN + Params.USER_NAME + Params.PASSWORD;
        Thread seen = new Thread(() -> {
            db.getSeriesRecentDao().delete();
            for (int i = 0; i < 16; i++) {
                // Sixteen rows, ids 900 to 915, in category "21".
                db.getSeriesRecentDao().insert(new SeriesRecent(900 + i, 0, "Seen " + i, "", "", "", "", "", "", "", "", "", "", "", "21", i, domain));
            }
        });
        seen.start();
        seen.join();
        Params.count_num = 2; // pages of two: Recently Viewed, the first category, loads its next page when its last item shows
        View series = openSeries(home);
        RecyclerView grid = series.findViewById(R.id.movie_series_content_rv);
        // More than two rows means the second page of two loaded.
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() > 2);
        Params.count_num = 50;

        // a search typed, then Movies chosen before its 600 ms: the search timer must not crash the app
        StandIns.withoutCrash(() -> {
            ((EditText) series.findViewById(R.id.et_search)).setText("seen");
            home.findViewById(R.id.btn_movies).performClick();
            idle();
        });

        home.findViewById(R.id.btn_series).performClick(); // Series chosen again and left at once, before it is filled
        // idle() without a time runs only tasks due now, so Series is left before it is filled.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btn_home).performClick();
        idle();

        Params.seriesContentsArrayList.clear(); // a panel account without series: Recently Viewed still lists the seen ones
        View again = openSeries(home);
        RecyclerView recent = again.findViewById(R.id.movie_series_content_rv);
        // All 16 stored recents are listed although the series list is empty.
        StandIns.waitFor(() -> recent.getAdapter().getItemCount() == 16);
        recent.scrollToPosition(15); // down to the last one: the grid asks for more
        idle();
        // After the scroll asks for more, the loader must end GONE.
        assertEquals(View.GONE, again.findViewById(R.id.ly_loader).getVisibility());
        // The recents are deleted so later tests do not list them.
        Thread cleared = new Thread(() -> db.getSeriesRecentDao().delete());
        cleared.start();
        cleared.join();
    }

    @Test
    public void detailSeasonsAndEpisodesFromThePanel() {
        SeriesDetailActivity detail = openDetail(StandIns.home());
        RecyclerView seasons = detail.findViewById(R.id.rv_seasons), episodes = detail.findViewById(R.id.rv_episode);
        assertEquals("Harbour Lights", ((TextView) detail.findViewById(R.id.tv_movie_title)).getText().toString());
        // The rating bar shows 4, allowing 0.1 either way.
        assertEquals(4.0f, ((RatingBar) detail.findViewById(R.id.rating_bar)).getRating(), 0.1f);
        assertEquals("Season 1\nSeason 2\n", StandIns.shownText(seasons));
        // Season 1 is chosen first, with three episodes; the first two are checked by text.
        assertEquals(3, episodes.getAdapter().getItemCount());
        assertTrue(StandIns.shownText(episodes).startsWith("Harbour Lights - S01E01 - Arrival\nHarbour Lights - S01E02 - The Storm\n"));

        click(seasons, 1);
        // Choosing Season 2 replaces the list with its two episodes.
        assertEquals("Harbour Lights - S02E01 - Return\nHarbour Lights - S02E02 - Nets\n", StandIns.shownText(episodes));
    }

    @Test
    public void detailAddsTheSeriesToFavoritesOnce() {
        HomeActivity home = StandIns.home();
        RecyclerView latest = home.findViewById(R.id.rv_lastest_series);
        SeriesDetailActivity detail = null;
        // The first two latest series are each opened and added; the toast count confirms one new
        // toast per add before its text is read.
        for (int i = 0; i < 2; i++) {
            latest.findViewHolderForAdapterPosition(i).itemView.performClick();
            detail = Robolectric.buildActivity(SeriesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            detail.findViewById(R.id.btn_add_favorite).performClick();
            // A final copy of the count is needed for the lambda.
            int shown = i + 1;
            StandIns.waitFor(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("Added To Favourite successfully.", ShadowToast.getTextOfLatestToast());
        }
        detail.findViewById(R.id.btn_add_favorite).performClick();
        StandIns.waitFor(() -> ShadowToast.shownToastCount() == 3);
        // Adding the same series again, on the last detail, reports an update as the third toast.
        assertEquals("Updated To Favourite successfully", ShadowToast.getTextOfLatestToast());

        View series = openSeries(home);
        click(series.findViewById(R.id.rv_live_tv_categories), 1);
        RecyclerView grid = series.findViewById(R.id.movie_series_content_rv);
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        String shown = StandIns.shownText(grid);
        // Favorites lists both series; their order is not fixed, so either is accepted.
        assertTrue(shown, shown.equals("Harbour Lights\nAfter Hours\n") || shown.equals("After Hours\nHarbour Lights\n"));
    }

    @Test
    public void episodeClickRecordsTheRecentAndStartsThePlayer() {
        HomeActivity home = StandIns.home();
        SeriesDetailActivity detail = openDetail(home);
        click(detail.findViewById(R.id.rv_seasons), 1);
        // First episode of Season 2, id 30201, played from a .mkv URL under "series", user and
        // password.
        click(detail.findViewById(R.id.rv_episode), 0);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(StandIns.PANEL.domain() + "series/demo/demo123/30201.mkv", intent.getStringExtra("video_url"));
        assertEquals(0, intent.getIntExtra("position", -1));
        assertEquals(2, intent.getIntExtra("selected_TYPE", -1));
        // The player's list is Season 2's two episodes, so next goes to 30202.
        assertEquals(2, Params.currentSeriesEpisodeLatestList.size());
        assertEquals("30202", Params.currentSeriesEpisodeLatestList.get(1).getId());

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        TextView name = player.findViewById(R.id.tv_video_name);
        assertEquals("Harbour Lights - E1", name.getText().toString());
        player.findViewById(R.id.iv_next).performClick();
        // Next moves from episode 1 to episode 2 of the same series.
        assertEquals("Harbour Lights - E2", name.getText().toString());
        player.finish();
        detail.finish();

        // Home, then Series again: its first category, Recently Viewed, lists the series from the stored SeriesRecent
        home.findViewById(R.id.btn_home).performClick();
        idle();
        View grid = openSeries(home).findViewById(R.id.movie_series_content_rv);
        // Recently Viewed, the first category, shows only Harbour Lights from the recent stored by
        // the episode click.
        StandIns.waitFor(() -> StandIns.shownText(grid).equals("Harbour Lights\n"));
    }
}
