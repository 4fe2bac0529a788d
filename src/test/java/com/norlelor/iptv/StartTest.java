/*
 * Checks the start from SplashActivity to Home and then the Home screen itself, each test
 * beginning from StandIns.splash, behindLicenceCheck or home. The splash asks the portal for a
 * licence; a refused device sees the trial-ended page, and behindLicenceCheck goes on from there
 * by calling loadPlaylist with the given playlists. Because the servers answer on their own
 * threads, tests poll with waitFor until a page or a started activity appears, then read
 * visibility, toasts and Params. Home tests change the shared Params lists or press keys and check
 * the rows, focus and selection that follow.
 */
package com.norlelor.iptv;

import static com.norlelor.iptv.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Activities.MovieDetailActivity;
import com.norlelor.iptv.Activities.SeriesDetailActivity;
import com.norlelor.iptv.Activities.SplashActivity;
import com.norlelor.iptv.Utils.APIUrls;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.models.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;

import standin.Portal;

/** The start (splash, portal, licence check, data load) and the Home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    private static boolean shown(SplashActivity splash, int id) {
        return splash.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void refusedDeviceSeesTrialEndedWithItsMacAndKey() throws Exception {
        // The refused page must show, as text, the Android id set by StandIns.splash in
        // colon-separated pairs, and the device key, which must not be empty.
        SplashActivity splash = StandIns.splash();
        waitFor(() -> shown(splash, R.id.ll_expire_page));
        String screen = StandIns.shownText(splash);
        assertTrue(screen, screen.contains("3f:9c:2a:7b:e4:1d"));
        assertTrue(shown(splash, R.id.tv_trial_ended) && shown(splash, R.id.btn_reload) && shown(splash, R.id.btn_exit));
        assertFalse(Params.DEVICE_KEY.isEmpty());
        assertTrue(screen, screen.contains(Params.DEVICE_KEY));

        // a portal that does not answer offers a retry, which asks again
        int port = URI.create(APIUrls.PLAYLIST_BASE_URL).getPort();
        // With the portal stopped, reload gets no answer and the splash offers a retry.
        StandIns.PORTAL.stop();
        splash.findViewById(R.id.btn_reload).performClick();
        waitFor(() -> shown(splash, R.id.btn_retry));
        Portal.start(port); // back for the rest of the run
        // After the retry the restarted portal refuses again and the trial-ended page returns;
        // Exit then finishes the splash.
        splash.findViewById(R.id.btn_retry).performClick();
        waitFor(() -> shown(splash, R.id.tv_trial_ended));
        splash.findViewById(R.id.btn_exit).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void behindTheCheckTheSavedPlaylistIsLoadedAndHomeOpens() {
        // A playlist saved as selected before the licence check is chosen over the first one
        // passed in.
        new PrefUtils(StandIns.splash()).setObject("selected_playlist_data", StandIns.playlist("2", "lapsed", "lapsed123"));
        SplashActivity splash = StandIns.behindLicenceCheck(StandIns.playlist("1", "demo", "demo123"),
                StandIns.playlist("2", "lapsed", "lapsed123"));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", Params.selectedPlaylist.getId());
        assertEquals("lapsed", Params.USER_NAME);
        assertEquals(StandIns.PANEL.domain(), Params.DOMAIN);
        // The lapsed account still opens Home, with a toast that it is no longer active.
        assertEquals("Your account is no longer active.", ShadowToast.getTextOfLatestToast());

        // A wrong password also leads to Home, with a different toast.
        SplashActivity refused = StandIns.behindLicenceCheck(StandIns.playlist("1", "demo", "wrong"));
        waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your account has expired or its login is wrong.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPlaylistShowsWhereToUploadOne() {
        // Without playlists the splash shows where to upload one, with the upload address and the
        // device address, and starts no activity.
        SplashActivity splash = StandIns.behindLicenceCheck();
        assertTrue(shown(splash, R.id.tv_not_upload_playlist) && shown(splash, R.id.tv_links));
        String screen = StandIns.shownText(splash);
        assertTrue(screen, screen.contains(APIUrls.PLAYLIST_MY_LIST_URL) && screen.contains("3f:9c:2a:7b:e4:1d"));
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
    }

    @Test
    public void homeRowsOpenTheirDetailsAndSurviveComingBack() {
        // The controller is kept so the activity can later be taken through its lifecycle.
        ActivityController<HomeActivity> controller = StandIns.homeController();
        HomeActivity home = controller.get();
        // A good start shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        RecyclerView movies = home.findViewById(R.id.rv_lastest_movies);
        RecyclerView series = home.findViewById(R.id.rv_lastest_series);
        // The panel's catalogue gives the demo account twelve movies and two series.
        assertEquals(12, movies.getAdapter().getItemCount());
        assertEquals(2, series.getAdapter().getItemCount());
        for (RecyclerView row : new RecyclerView[] {movies, series}) {
            // The first item of each row must have a title and be wholly on screen.
            TextView title = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_name_tv);
            assertTrue(title.getText().length() > 0 && StandIns.onScreen(title));
        }

        movies.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The movie reaches the detail screen as the parcelable extra content, matching the first
        // latest item.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Params.currentMoviesLatestList.get(0).getName(), ((Content) detail.getParcelableExtra("content")).getName());
        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SeriesDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Stopping and resuming Home, as on return from a detail screen, must leave the loaded
        // movie list intact.
        controller.pause().stop().restart().resume();
        assertEquals(12, Params.vodContentsArrayList.size());
    }

    @Test
    public void latestRowsShowTheNewestFortyAndUpDownMoveBetweenThem() {
        HomeActivity home = StandIns.home();
        // The added values run from 1716000000 to 1716000039, so New 39 and New series 39 are the
        // newest.
        for (int i = 0; i < 40; i++) { // forty more titles, each newer than the panel's
            Params.vodContentsArrayList.add(new Gson().fromJson("{\"stream_id\":" + (900 + i) + ",\"name\":\"New " + i
                    + "\",\"added\":\"" + (1716000000 + i) + "\",\"category_id\":\"11\"}", Content.class));
            Params.seriesContentsArrayList.add(new Gson().fromJson("{\"series_id\":" + (900 + i) + ",\"name\":\"New series " + i
                    + "\",\"added\":\"" + (1716000000 + i) + "\",\"category_id\":\"21\"}", Content.class));
        }
        home.findViewById(R.id.btn_movies).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.btn_home).performClick(); // Home again: its rows are built anew
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView movies = home.findViewById(R.id.rv_lastest_movies);
        RecyclerView series = home.findViewById(R.id.rv_lastest_series);
        // The movies list now holds 12 + 40 = 52 titles; the row keeps 40 of them, newest first.
        assertEquals(40, movies.getAdapter().getItemCount());
        for (RecyclerView row : new RecyclerView[] {movies, series}) {
            TextView title = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_name_tv);
            assertEquals(row == movies ? "New 39" : "New series 39", title.getText().toString());
        }

        // down from the movies to a series row scrolled to its end, then up to a movies row scrolled to its end
        MyFragment fragment = (MyFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        // With series at position 39 its first item is not laid out; down must still move focus
        // into that row and report the key handled.
        series.scrollToPosition(39);
        shadowOf(Looper.getMainLooper()).idle();
        movies.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        assertTrue(fragment.myOnKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(series.hasFocus());
        // The same holds upward, with the movies row scrolled to its end.
        movies.scrollToPosition(39);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.myOnKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        assertTrue(movies.hasFocus());
    }

    @Test
    public void menuMovesWithDpadAndExitAsksFirst() {
        HomeActivity home = StandIns.home();
        home.findViewById(R.id.btn_live_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // press sends both key down and key up, then idles.
        StandIns.press(home, KeyEvent.KEYCODE_BACK); // Back on another screen goes Home, asking nothing
        assertNull(ShadowDialog.getLatestDialog());
        // Back restores Home's selection and shows its latest-movies row.
        assertTrue(home.findViewById(R.id.btn_home).isSelected() && home.findViewById(R.id.rv_lastest_movies).isShown());

        home.findViewById(R.id.btn_movies).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(home.findViewById(R.id.btn_movies).isSelected());
        // D-pad right and left move focus between neighbouring menu buttons.
        home.findViewById(R.id.btn_home).requestFocus();
        StandIns.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(home.findViewById(R.id.btn_live_tv).hasFocus());
        StandIns.press(home, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(home.findViewById(R.id.btn_home).hasFocus());

        // Exit marks itself selected while its dialog is open.
        home.findViewById(R.id.btn_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(home.findViewById(R.id.btn_exit).isSelected());
        // Cancel keeps Home open and gives the selection back to the screen in use, Movies.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertTrue(home.findViewById(R.id.btn_movies).isSelected());
        assertFalse(home.findViewById(R.id.btn_exit).isSelected());

        // Confirming the dialog finishes Home.
        home.findViewById(R.id.btn_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
