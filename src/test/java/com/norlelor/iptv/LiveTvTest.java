package com.norlelor.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;
import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.models.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

/** Live TV as a TV user reaches it: behind the licence check, Home, then the Live TV button. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * The EPG of the News channels may show any of these three titles, so the assertions accept
     * any one of them.
     */
    private static final String NEWS = "(World Headlines|World Report|Newsroom Live)";

    /**
     * These are set by openLiveTv and are null until it runs, so every test calls it first.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private View live;

    private void openLiveTv() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false); // a remote control, not a touch screen
        // homeController builds the HomeActivity controller from StandIns; the Live TV button then
        // opens the fragment whose root the helpers search.
        controller = StandIns.homeController();
        home = controller.get();
        home.findViewById(R.id.btn_live_tv).performClick();
        // Two seconds of main-looper time let the click's posted work run before fragment_live is
        // looked up.
        idle(2000);
        live = home.findViewById(R.id.fragment_live);
    }

    /**
     * Advances the main looper's virtual clock, running the messages due within that time; it does
     * not wait for other threads.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View view) {
        return StandIns.shownText(view);
    }

    /**
     * Searches only the views inside the Live TV fragment.
     */
    private String text(int id) {
        return text(live.findViewById(id));
    }

    private void press(int list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be bound or this throws. Focus comes before the click because the screen
        // is driven as with a remote, and one second of looper time then lets the selection take
        // effect.
        View row = ((RecyclerView) live.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
        row.requestFocus();
        row.performClick();
        idle(1000);
    }

    /**
     * Reads the URI of the item the player has loaded; it throws if the view has no player or no
     * current item.
     */
    private static String playing(View playerView) {
        return ((StyledPlayerView) playerView).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * Counts the live JVM threads the predicate accepts, so a step can be compared before and
     * after.
     */
    private static long threads(Predicate<Thread> kind) {
        return Thread.getAllStackTraces().keySet().stream().filter(kind).count();
    }

    @Test
    public void categoriesAndChannelCount() {
        openLiveTv();
        // Category rows by position are 0 Recently Viewed, 1 Favorites, 2 News, 3 Sports and 4
        // Adult XXX; the tests below press them by these indexes.
        assertEquals("Recently Viewed\nFavorites\nNews\nSports\nAdult XXX\n", text(R.id.rv_live_tv_categories));
        press(R.id.rv_live_tv_categories, 3);
        // Sports holds four channels, numbered from 1 in list order.
        assertEquals("Total Channels: 4\n", text(R.id.tv_total_channels));
        assertEquals("1\nSports One\n2\nSports Two\n3\nFootball Live\n4\nTennis TV\n", text(R.id.rv_live_tv_channels));
    }

    @Test
    public void channelSelectPlaysTheStreamAndShowsEpgAndRecent() {
        openLiveTv();
        press(R.id.rv_live_tv_categories, 2);
        press(R.id.rv_live_tv_channels, 0);
        StandIns.waitFor(() -> !text(R.id.tv_channel_data).isEmpty());
        // Once the EPG line is filled, the EPG text, the favourite button and both page buttons
        // are on screen.
        for (int id : new int[] {R.id.tv_channel_data, R.id.favourite_lbt, R.id.page_up, R.id.page_down}) {
            assertTrue(StandIns.onScreen(live.findViewById(id)));
        }
        // The EPG line gives the programme's start and end in 24-hour form, then three spaces and
        // the title, e.g. "18:00 ~ 19:00   Newsroom Live".
        assertTrue(text(R.id.tv_channel_data), text(R.id.tv_channel_data).matches("\\d\\d:\\d\\d ~ \\d\\d:\\d\\d   " + NEWS + "\n"));
        StyledPlayerView preview = live.findViewById(R.id.video_view);
        // The stream URL is the panel domain followed by live/, the username, the password and
        // stream id 101 with .ts.
        assertEquals(StandIns.PANEL.domain() + "live/demo/demo123/101.ts", playing(preview));
        Player player = preview.getPlayer();
        StandIns.waitFor(() -> player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_ENDED);
        assertNull(player.getPlayerError());
        // Recently Viewed now lists the channel just played.
        press(R.id.rv_live_tv_categories, 0);
        StandIns.waitFor(() -> text(R.id.rv_live_tv_channels).contains("World News 24"));
    }

    @Test
    public void fullScreenDialogChangesChannelAndCloses() {
        openLiveTv();
        press(R.id.rv_live_tv_categories, 2);
        press(R.id.rv_live_tv_channels, 0);
        StandIns.waitFor(() -> !text(R.id.tv_channel_data).isEmpty());
        View preview = live.findViewById(R.id.video_view);
        // Two clicks on the preview open the full-screen dialog.
        preview.performClick();
        preview.performClick();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog.findViewById(R.id.ly_live_fullscreen);
        assertTrue(dialog.isShowing());
        String epg = "\\d\\d:\\d\\d [AP]M ";
        // The dialog shows the number and name, one more line, then two EPG lines in 12-hour form
        // such as "07:00 PM " followed by a title.
        assertTrue(text(screen), text(screen).matches("1: World News 24\n.*\n" + epg + NEWS + "\n" + epg + NEWS + "\n"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress_bar).getVisibility());
        // Next moves to channel 2, switches the dialog's player to stream 102 and shows Business
        // Today's own EPG titles.
        dialog.findViewById(R.id.iv_next).performClick();
        StandIns.waitFor(() -> text(screen).matches("2: Business Today\n.*\n(" + epg + "(Markets Open|Company Watch)\n){2}"));
        assertEquals(StandIns.PANEL.domain() + "live/demo/demo123/102.ts", playing(dialog.findViewById(R.id.dlg_video_view)));
        dialog.findViewById(R.id.iv_previous).performClick();
        StandIns.waitFor(() -> text(screen).startsWith("1: World News 24\n"));
        // Steps through channels 2 to 4, one press each.
        for (String channel : new String[] {"2: Business Today\n", "3: Local News\n", "4: Weather Channel\n"}) {
            dialog.findViewById(R.id.iv_next).performClick();
            StandIns.waitFor(() -> text(screen).startsWith(channel));
        }
        StandIns.waitFor(() -> text(screen).matches("4: Weather Channel\n[^\n]*\n")); // a channel without EPG
        // After three seconds of looper time on the last channel, no other activity may have
        // started and no toast may have shown.
        idle(3000);
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(home).setCurrentFocus(home.getWindow().getCurrentFocus()); // Robolectric's Activity does not look it up
        // Back closes the dialog, and the preview then plays the channel last chosen in full
        // screen, stream 104.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1000);
        assertFalse(dialog.isShowing());
        assertEquals(StandIns.PANEL.domain() + "live/demo/demo123/104.ts", playing(preview));
    }

    @Test
    public void favouriteThenFavoritesCategoryListsIt() {
        openLiveTv();
        press(R.id.rv_live_tv_categories, 2);
        // Position 1 under News is Business Today.
        press(R.id.rv_live_tv_channels, 1);
        live.findViewById(R.id.favourite_lbt).performClick();
        StandIns.waitFor(() -> "Added To Favourite successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // A second press on the same channel reports an update, and Favorites still counts one
        // channel, so no duplicate is added.
        live.findViewById(R.id.favourite_lbt).performClick();
        StandIns.waitFor(() -> "Updated To Favourite successfully".equals(ShadowToast.getTextOfLatestToast()));
        press(R.id.rv_live_tv_categories, 1);
        StandIns.waitFor(() -> text(R.id.rv_live_tv_channels).contains("Business Today"));
        assertEquals("Total Channels: 1\n", text(R.id.tv_total_channels));
    }

    @Test
    public void adultCategoryAsksTheParentalPassword() {
        openLiveTv();
        // The adult category opens a password dialog before listing any channels.
        press(R.id.rv_live_tv_categories, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("1234");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle(100);
        // A wrong password shows the toast and leaves the channel list hidden; pressing the
        // category again opens a new dialog, where the accepted password lists its channels.
        assertEquals(home.getString(R.string.txt_wrong_password), ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, live.findViewById(R.id.rv_live_tv_channels).getVisibility());
        press(R.id.rv_live_tv_categories, 4);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("0000");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle(100);
        assertTrue(text(R.id.rv_live_tv_channels).contains("Night Channel 1"));
    }

    @Test
    public void searchNarrowsChannels() throws Exception {
        openLiveTv();
        press(R.id.rv_live_tv_categories, 2);
        EditText search = live.findViewById(R.id.et_search);
        // Search ignores case: "news" keeps World News 24 and Local News and renumbers them 1 and
        // 2.
        search.setText("news");
        StandIns.waitFor(() -> !text(R.id.rv_live_tv_channels).contains("Business Today"));
        assertEquals("1\nWorld News 24\n2\nLocal News\n", text(R.id.rv_live_tv_channels));
        // Clearing the search restores all four News channels.
        search.setText("");
        StandIns.waitFor(() -> text(R.id.rv_live_tv_channels).contains("Business Today"));
        assertEquals("Total Channels: 4\n", text(R.id.tv_total_channels));

        // a search typed, then Movies chosen before its 600 ms: the search timer must not crash the app
        StandIns.withoutCrash(() -> {
            search.setText("sport");
            home.findViewById(R.id.btn_movies).performClick();
            // Two seconds of looper time run well past the 600 ms timer after Movies has been
            // opened.
            idle(2000);
        });
    }

    @Test
    public void previewPlaysAgainAfterAPauseAndLeavingFreesPlayerAndEpgThreads() {
        openLiveTv();
        press(R.id.rv_live_tv_categories, 2);
        // Volley dispatcher threads are counted before the channel press, as the baseline the EPG
        // threads must fall back to.
        long volley = threads(t -> t instanceof NetworkDispatcher);
        press(R.id.rv_live_tv_channels, 0);
        Player player = ((StyledPlayerView) live.findViewById(R.id.video_view)).getPlayer();
        player.setRepeatMode(Player.REPEAT_MODE_ONE); // a live channel plays on; the stand-in's tone ends
        press(R.id.rv_live_tv_channels, 1);
        // Choosing another channel while one plays reuses the same player, which must start
        // playing again.
        StandIns.waitFor(player::isPlaying);
        controller.pause().resume(); // the user leaves the app a moment and comes back
        StandIns.waitFor(player::isPlaying);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        // With repeat off, the third channel's stream can reach its end, which the wait below
        // depends on.
        press(R.id.rv_live_tv_channels, 2);
        StandIns.waitFor(() -> threads(t -> t instanceof NetworkDispatcher) <= volley); // each EPG request's threads end once it is answered
        StandIns.waitFor(() -> player.getPlaybackState() == Player.STATE_ENDED);
        // Playback threads are counted while the preview is alive; opening Movies must release at
        // least one of them.
        long players = threads(t -> t.getName().equals("ExoPlayer:Playback"));
        home.findViewById(R.id.btn_movies).performClick();
        StandIns.waitFor(() -> threads(t -> t.getName().equals("ExoPlayer:Playback")) < players);
    }

    @Test
    public void pageUpAfterASearchInALongCategory() {
        openLiveTv();
        // Adds eight channels with ids 155 to 162 and category_id 1, which grows the News list
        // from 4 to 12, as the count below confirms.
        for (int i = 5; i <= 12; i++) {
            Params.liveContentsArrayList.add(new Gson().fromJson("{\"stream_id\":" + (150 + i) + ",\"name\":\"Channel " + i + "\",\"category_id\":\"1\"}", Content.class));
        }
        press(R.id.rv_live_tv_categories, 2);
        assertEquals("Total Channels: 12\n", text(R.id.tv_total_channels));
        ((EditText) live.findViewById(R.id.et_search)).setText("news");
        StandIns.waitFor(() -> !text(R.id.rv_live_tv_channels).contains("Business Today"));
        live.findViewById(R.id.page_up).performClick();
        idle(2000);
        assertEquals("No more channel list found !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenCentreKeyPressesTheButtonAndAFailedEpgStillPlays() {
        openLiveTv();
        press(R.id.rv_live_tv_categories, 2);
        press(R.id.rv_live_tv_channels, 0);
        StandIns.waitFor(() -> !text(R.id.tv_channel_data).isEmpty());
        // Two clicks open the full-screen dialog, as in the full-screen test above.
        live.findViewById(R.id.video_view).performClick();
        live.findViewById(R.id.video_view).performClick();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog.findViewById(R.id.ly_live_fullscreen);
        shadowOf(home).setCurrentFocus(home.getWindow().getCurrentFocus());
        dialog.findViewById(R.id.iv_next).requestFocus();
        // A centre key down and up on the focused next button acts as a click: the channel
        // advances and the dialog stays open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        StandIns.waitFor(() -> text(screen).startsWith("2: Business Today\n"));
        assertTrue(dialog.isShowing());
        Params.DOMAIN = "http://127.0.0.1:1/"; // the panel stops answering
        // With the panel unreachable the EPG request fails, yet next still moves to channel 3 and
        // plays a URL built from the new domain.
        dialog.findViewById(R.id.iv_next).performClick();
        StandIns.waitFor(() -> text(screen).startsWith("3: Local News\n"));
        assertEquals("http://127.0.0.1:1/live/demo/demo123/103.ts", playing(dialog.findViewById(R.id.dlg_video_view)));
    }
}
