/*
 * Robolectric tests that drive the Movies menu, the movie detail and the video player by clicking
 * views and checking what is shown, what is stored and which intents are started. The helpers
 * build on one another: movies() opens the menu and keeps the category list and content grid of
 * the shown destination, detail() goes on into the Action category and builds the activity that
 * the click started, and player() goes on from the detail's Watch button. The fields are set by
 * these helpers and read afterwards by the tests and by player listener callbacks, so a helper
 * must run before any test reads them. Tests change the static Params.count_num and Params.DOMAIN,
 * then set them to 50 or to the saved value again.
 */
package com.norlelor.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Activities.MovieDetailActivity;
import com.norlelor.iptv.Activities.VideoPlayActivity;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieRecent;
import com.norlelor.iptv.Database.RoomDatabase.RoomDb;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.models.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Movies screen, the movie detail and the player, against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    private HomeActivity home;
    private RecyclerView categories;
    private RecyclerView grid;
    /**
     * Set inside player() before the activity is started, so a Player.Listener can already reach
     * the activity on the first playback events.
     */
    private VideoPlayActivity player;

    private static void idle() {
        // Runs every main-looper task due within two seconds of fake time, so delayed posts such
        // as the 600 ms search timer fire before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void click(View view) {
        view.performClick();
        // Idling right after the click lets the work the click posted finish before the caller
        // asserts on the result.
        idle();
    }

    /** Home behind the licence check, then the Movies menu. */
    private void movies() {
        home = StandIns.home();
        click(home.findViewById(R.id.btn_movies));
        // The navigation host's first child fragment is taken as the shown destination; the Movies
        // list ids are then looked up in its view.
        View view = ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getFragments().get(0).getView();
        categories = view.findViewById(R.id.rv_live_tv_categories);
        grid = view.findViewById(R.id.movie_series_content_rv);
    }

    private void category(int position) {
        // The holder for a position exists only once it is laid out, so the list is scrolled and
        // idled first; findViewHolderForAdapterPosition would otherwise return null.
        categories.scrollToPosition(position);
        idle();
        click(categories.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Movies, Action, the movie at this position clicked: the detail screen as it opens. */
    private MovieDetailActivity detail(int position) {
        movies();
        // Position 2 is Action, third after Recently Viewed and Favorites in the order the first
        // test asserts.
        category(2);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the intent captured
        // on home is used to build and set up the detail by hand.
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // A GONE loader marks the end of the detail's load, so callers see the filled screen.
        StandIns.waitFor(() -> detail.findViewById(R.id.ly_loader).getVisibility() == View.GONE);
        return detail;
    }

    /** Detail, then Watch: the player as it opens, the listener on its ExoPlayer before the main looper runs its events. */
    private VideoPlayActivity player(int position, Player.Listener listener) {
        MovieDetailActivity detail = detail(position);
        detail.findViewById(R.id.btn_watch_movie).performClick();
        // Only create() runs here, so the listener is attached to the ExoPlayer before start,
        // resume and the looper deliver any playback event.
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(detail).getNextStartedActivity()).create();
        player = controller.get();
        exo(player).addListener(listener);
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static ExoPlayer exo(VideoPlayActivity player) {
        // The player is read from the StyledPlayerView and cast, since the tests need ExoPlayer
        // calls such as getCurrentTracks and track selection parameters.
        return (ExoPlayer) ((StyledPlayerView) player.findViewById(R.id.video_view)).getPlayer();
    }

    @Test
    public void categoryGridPagingSearchAdultLock() {
        Params.count_num = 2; // pages of two: the grid loads the next page when its last item shows
        movies();
        // Five categories in this order; later positions 2 and 4 used by category() mean Action
        // and the adult category.
        assertEquals("Recently Viewed\nFavorites\nAction\nComedy\nXXX Adult Movies\n", StandIns.shownText(categories));
        assertEquals(5, categories.getAdapter().getItemCount());
        category(2);
        // The extra idle lets the second page load: with pages of two, the four Action items below
        // show only after it.
        idle();
        // Set back to 50 before any later load reads the page size.
        Params.count_num = 50;
        assertEquals("Iron Harbour\nLast Convoy\nSkyline Run\nCold Fuse\n", StandIns.shownText(grid));

        ((EditText) home.findViewById(R.id.et_search)).setText("sky");
        // The search is applied after a delay, so the test waits; "sky" matches only Skyline Run.
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("Skyline Run\n", StandIns.shownText(grid));

        category(4);
        Dialog lock = ShadowDialog.getLatestDialog();
        // Choosing the adult category hides the grid and shows a password dialog before anything
        // is listed.
        assertEquals(View.INVISIBLE, grid.getVisibility());
        ((EditText) lock.findViewById(R.id.et_password)).setText("1234");
        click(lock.findViewById(R.id.btn_ok));
        assertEquals("Wrong password!", ShadowToast.getTextOfLatestToast());
        // The wrong password 1234 leaves the grid hidden, so the category is clicked again for a
        // new dialog.
        assertEquals(View.INVISIBLE, grid.getVisibility());
        category(4);
        lock = ShadowDialog.getLatestDialog();
        ((EditText) lock.findViewById(R.id.et_password)).setText("0000");
        click(lock.findViewById(R.id.btn_ok));
        // With 0000 accepted, the grid shows the four adult items.
        assertEquals("Late Show 1\nLate Show 2\nLate Show 3\nLate Show 4\n", StandIns.shownText(grid));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The second adult item is passed as the "content" extra together with its category index
        // 4, position 1 and type 1.
        assertEquals("Late Show 2", ((Content) intent.getParcelableExtra("content")).getName());
        assertEquals(4, intent.getIntExtra("category", -1));
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(1, intent.getIntExtra("selected_TYPE", -1));
    }

    @Test
    public void recentsPageOnAndLeavingOrAPanelWithoutMoviesBreaksNothing() throws Exception {
        RoomDb db = RoomDb.getInstance(RuntimeEnvironment.getApplication());
        String domain = StandIns.PANEL.domain() + "demo" + "demo123";
        Thread seen = new Thread(() -> {
            // Room rows are written and deleted on a worker thread and joined, as Room refuses
            // main-thread queries by default.
            db.getMovieRecentDao().delete();
            for (int i = 0; i < 16; i++) {
                // Sixteen rows with ids 900 to 915; the last argument is the domain key built
                // above from the panel domain and the demo account.
                db.getMovieRecentDao().insert(new MovieRecent(900 + i, 0, "Seen " + i, "movie", "", "", "", i, "0", "11", "mp4", "", "", domain));
            }
        });
        seen.start();
        seen.join();
        Params.count_num = 2; // pages of two: Recently Viewed, the first category, loads its next page when its last item shows
        movies();
        // More than two rows means the second page loaded beyond the first page of two.
        StandIns.waitFor(() -> grid.getAdapter().getItemCount() > 2);
        Params.count_num = 50;

        // a search typed, then Series chosen before its 600 ms: the search timer must not crash the app
        StandIns.withoutCrash(() -> {
            ((EditText) home.findViewById(R.id.et_search)).setText("seen");
            click(home.findViewById(R.id.btn_series));
        });

        home.findViewById(R.id.btn_movies).performClick(); // Movies chosen again and left at once, before it is filled
        // idle() without a time runs only tasks due now, so the fragment is left before any
        // delayed load completes.
        shadowOf(Looper.getMainLooper()).idle();
        click(home.findViewById(R.id.btn_home));

        Params.vodContentsArrayList.clear(); // a panel account without movies: Recently Viewed still lists the seen ones
        click(home.findViewById(R.id.btn_movies));
        // The same first child of the navigation host as in movies(), found without the cast.
        View view = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView recent = view.findViewById(R.id.movie_series_content_rv);
        // All 16 stored recents are listed even though the movie list is empty.
        StandIns.waitFor(() -> recent.getAdapter().getItemCount() == 16);
        recent.scrollToPosition(15); // down to the last one: the grid asks for more
        idle();
        // After the scroll to the last row asks for more, the loader must end GONE and not stay
        // spinning.
        assertEquals(View.GONE, view.findViewById(R.id.ly_loader).getVisibility());
        // The recents are deleted again so later tests in the run do not list them.
        Thread cleared = new Thread(() -> db.getMovieRecentDao().delete());
        cleared.start();
        cleared.join();
    }

    @Test
    public void detailFromPanelFavouriteAndRecentStored() {
        MovieDetailActivity detail = detail(2);
        // Title, plot and the three button labels, in layout order.
        assertEquals("Skyline Run\nA courier races across rooftops.\nWatch\nAdd to favorites\nTrailer\n", StandIns.shownText(detail));
        click(detail.findViewById(R.id.btn_watch_trailer));
        assertEquals("No Trailer Available", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.btn_add_favorite).performClick();
        StandIns.waitFor(() -> "Added To Favourite successfully.".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.btn_add_favorite).performClick();
        // A second add of the same movie reports an update, not a second insert.
        StandIns.waitFor(() -> "Updated To Favourite successfully".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.btn_watch_movie).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The stream URL is the panel domain, "movie", user, password and the id with its
        // extension: Skyline Run is 203 with mp4.
        assertEquals(StandIns.PANEL.domain() + "movie/demo/demo123/203.mp4", play.getStringExtra("video_url"));
        assertEquals("Skyline Run", play.getStringExtra("name"));

        category(1); // the Room database lives on through the run: other tests' items may be listed too
        StandIns.waitFor(() -> StandIns.shownText(grid).contains("Skyline Run\n"));
        // Recently Viewed, at position 0, also lists Skyline Run after the detail was opened and
        // Watch pressed.
        category(0);
        StandIns.waitFor(() -> StandIns.shownText(grid).contains("Skyline Run\n"));

        String domain = Params.DOMAIN;
        // Port 1 on the loopback address, so the new detail's request fails.
        Params.DOMAIN = "http://127.0.0.1:1/";
        MovieDetailActivity failed = Robolectric.buildActivity(MovieDetailActivity.class, detail.getIntent()).setup().get();
        StandIns.waitFor(() -> failed.findViewById(R.id.ly_loader).getVisibility() == View.GONE);
        // Restored before the assertion, so a failing assertion cannot leave the broken domain for
        // later tests.
        Params.DOMAIN = domain;
        // The failed load ends with the loader gone and the check_user_state_error toast.
        assertEquals(home.getString(R.string.check_user_state_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerPlaysTheStandInStreamAndNextChangesTheItem() {
        // the 2.5 s tone ends within a few steps of the looper: the user presses pause as soon as it plays
        int[] played = {0};
        player(0, new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The counter rises on each start of playback; only the first start presses pause.
                if (isPlaying && played[0]++ == 0) {
                    assertEquals(Player.STATE_READY, exo(player).getPlaybackState());
                    player.findViewById(R.id.iv_pause).performClick();
                }
            }
        });
        ExoPlayer exo = exo(player);
        TextView name = player.findViewById(R.id.tv_video_name);
        // The listener has run once and paused, so the player is stopped with the play button
        // showing.
        StandIns.waitFor(() -> played[0] == 1);
        assertFalse(exo.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_play).getVisibility());
        TextView position = player.findViewById(R.id.tv_position);
        // The 2.5 s tone is shown as 00:03.
        assertEquals("00:03", ((TextView) player.findViewById(R.id.tv_duration)).getText().toString());
        click(player.findViewById(R.id.iv_ffwd));
        // Fast forward moves past 2 s; the label may show 00:02 or 00:03.
        assertTrue(exo.getCurrentPosition() > 2000);
        assertTrue(position.getText().toString().matches("00:0[23]"));
        click(player.findViewById(R.id.iv_rew));
        assertEquals(0, exo.getCurrentPosition());
        assertEquals("00:00", position.getText().toString());
        // Waits for READY again after the rewind seek before pressing play.
        StandIns.waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        player.findViewById(R.id.iv_play).performClick();
        assertTrue(exo.isPlaying());

        player.findViewById(R.id.iv_next).performClick();
        // From Iron Harbour at position 0, next gives Last Convoy, whose URL ends in 202.mkv.
        assertEquals("Last Convoy", name.getText().toString());
        assertEquals(StandIns.PANEL.domain() + "movie/demo/demo123/202.mkv", exo.getCurrentMediaItem().localConfiguration.uri.toString());
        // The third start is the one after the item changed.
        StandIns.waitFor(() -> played[0] == 3);
        player.findViewById(R.id.iv_prev).performClick();
        player.findViewById(R.id.iv_prev).performClick();
        // Previous goes from Last Convoy to Iron Harbour, then wraps from the first item to the
        // last, Cold Fuse.
        assertEquals("Cold Fuse", name.getText().toString());

        // A separate player on the stream for id 999, which ends in a player error.
        VideoPlayActivity failing = Robolectric.buildActivity(VideoPlayActivity.class, new Intent(home, VideoPlayActivity.class)
                .putExtra("video_url", StandIns.PANEL.domain() + "movie/demo/demo123/999.mp4")).setup().get();
        StandIns.waitFor(() -> exo(failing).getPlayerError() != null);
        assertEquals(Player.STATE_IDLE, exo(failing).getPlaybackState());
        // After the error the player is idle and the loading indicator is hidden.
        assertEquals(View.GONE, failing.findViewById(R.id.loading_progress).getVisibility());
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void audioTrackDialogListsAndKeepsTheTrack() {
        player(0, new Player.Listener() { });
        ExoPlayer exo = exo(player);
        // The dialog is opened only once the tracks are known, since it lists them.
        StandIns.waitFor(() -> !exo.getCurrentTracks().isEmpty());
        click(player.findViewById(R.id.iv_audio_track));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView tracks = dialog.findViewById(R.id.rv_tracks);
        // One audio track is listed, between the title and the OK and Cancel buttons.
        assertEquals("Audio track\nMono, 0.13 Mbps\nOK\nCancel\n", StandIns.shownText(dialog.getWindow().getDecorView()));
        click(tracks.getChildAt(0));
        assertEquals(View.VISIBLE, tracks.getChildAt(0).findViewById(R.id.iv_tick).getVisibility());
        click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
        // OK stores the chosen track as one track-selection override.
        assertEquals(1, exo.getTrackSelectionParameters().overrides.size());

        click(player.findViewById(R.id.iv_audio_track));
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.rv_tracks);
        assertEquals(View.VISIBLE, again.getChildAt(0).findViewById(R.id.iv_tick).getVisibility());
        // Reopened, the dialog ticks the kept track, and track 0 of group 0 is selected in the
        // player.
        assertTrue(exo.getCurrentTracks().getGroups().get(0).isTrackSelected(0));
    }
}
