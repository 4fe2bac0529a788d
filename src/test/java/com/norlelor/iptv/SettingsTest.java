/*
 * Drives the settings panel from HomeActivity as a remote user would, then checks the result
 * elsewhere in the app: locked adult categories, category lists in a rebuilt Home, menu texts
 * after a language switch, and the catalogue after a playlist switch. Each test starts its own
 * Home through StandIns.home, clicks by view id with click, and reaches pages and rows with page
 * and row. Most clicks post work to the main looper, so every step idles before anything is read.
 * Stored choices are checked by starting a new Home or splash and reading them back.
 */
package com.norlelor.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.PlayListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Settings: parental password, hidden categories, language and playlist, started from Home as a user does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs two seconds of main-looper time, so posted and delayed UI work such as fragment
     * transactions, adapter updates and toasts has run before the test reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Clicks the view with that id in Home's window and then idles, so the navigation it starts is
     * complete before the next lookup.
     */
    private static void click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        idle();
    }

    /** The page shown in the settings panel (or, for the top host, the menu's page). */
    private static View page(HomeActivity home, boolean settings) {
        // The top-level page is the first child of the main NavHostFragment; with settings false
        // it is returned as it is.
        Fragment top = ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getFragments().get(0);
        if (!settings) {
            return top.getView();
        }
        // The settings screen holds its own nested NavHostFragment, whose first child is the page
        // picked in the settings menu; if the top page is not the settings screen, this lookup
        // gives null and the next call throws.
        NavHostFragment host = (NavHostFragment) top.getChildFragmentManager().findFragmentById(R.id.setting_nav_host_fragment);
        return host.getChildFragmentManager().getFragments().get(0).getView();
    }

    /** The row of a list that shows the text. */
    private static View row(View page, int listId, String text) {
        // Only rows the RecyclerView has laid out are its children, so a row scrolled out of view
        // is not found; the failure message gives all the text the list shows.
        RecyclerView list = page.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIns.shownText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + StandIns.shownText(list));
    }

    /**
     * Fills the three password fields, presses OK and returns the latest toast, which is how the
     * page reports each outcome.
     */
    private static String changePassword(View page, String old, String newPass, String confirm) {
        ((EditText) page.findViewById(R.id.et_prev_password)).setText(old);
        ((EditText) page.findViewById(R.id.et_new_password)).setText(newPass);
        ((EditText) page.findViewById(R.id.et_confirm_password)).setText(confirm);
        page.findViewById(R.id.btn_ok).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordChangeRules() {
        HomeActivity home = StandIns.home();
        click(home, R.id.btn_setting);
        click(home, R.id.ll_parental_control);
        View page = page(home, true);
        // The password starts as 0000: a wrong old password is refused even though the new pair
        // matches, so the old one is checked first.
        assertEquals("Invalid password!", changePassword(page, "1234", "1111", "1111"));
        assertEquals("Password not matched!", changePassword(page, "0000", "1111", "2222"));
        // A mismatch saves nothing, so 0000 is still valid here; after this save 0000 is refused
        // and 1111 works, leaving 2222 as the password used below.
        assertEquals("New password saved successfully!", changePassword(page, "0000", "1111", "1111"));
        assertEquals("Invalid password!", changePassword(page, "0000", "2222", "2222"));
        assertEquals("New password saved successfully!", changePassword(page, "1111", "2222", "2222"));

        // The arrays run in parallel: the menu button, that screen's content list, and the adult
        // category name in its category list; movies and series share one content list id.
        int[] menu = {R.id.btn_live_tv, R.id.btn_movies, R.id.btn_series};
        int[] lists = {R.id.rv_live_tv_channels, R.id.movie_series_content_rv, R.id.movie_series_content_rv};
        String[] adult = {"Adult XXX", "XXX Adult Movies", "Adult XXX Series"};
        for (int i = 0; i < menu.length; i++) {
            click(home, menu[i]);
            // All three screens list their categories under rv_live_tv_categories.
            row(page(home, false), R.id.rv_live_tv_categories, adult[i]).performClick();
            idle();
            // A locked category keeps the content list invisible and opens a password dialog;
            // entering 2222, the password set above, makes the list visible.
            assertEquals(View.INVISIBLE, page(home, false).findViewById(lists[i]).getVisibility());
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(R.id.et_password)).setText("2222");
            dialog.findViewById(R.id.btn_ok).performClick();
            idle();
            assertEquals(View.VISIBLE, page(home, false).findViewById(lists[i]).getVisibility());
        }
    }

    @Test
    public void hiddenCategoryIsGoneAfterTheReload() {
        HomeActivity home = StandIns.home();
        click(home, R.id.btn_setting);
        click(home, R.id.ll_hide_live_category);
        // Ticks Sports in the hide-live list; opening other settings pages afterwards leaves the
        // hide-live page before Home is rebuilt.
        row(page(home, true), R.id.rv_hide_categories, "Sports").performClick();
        idle();
        click(home, R.id.ll_hide_vod_category);
        click(home, R.id.ll_user_account);

        // A fresh Home reloads the data, so a category missing here was filtered by a stored
        // setting, not by the old screen.
        home = StandIns.home();
        click(home, R.id.btn_live_tv);
        String shown = StandIns.shownText(page(home, false).findViewById(R.id.rv_live_tv_categories));
        assertTrue(shown, shown.contains("News"));
        assertFalse(shown, shown.contains("Sports"));

        click(home, R.id.btn_setting);
        click(home, R.id.ll_hide_live_category);
        View sports = row(page(home, true), R.id.rv_hide_categories, "Sports");
        // The stored choice also shows as a checked box; clicking the row again unticks it, and
        // the next Home lists Sports again.
        assertTrue(((CheckBox) sports.findViewById(R.id.checkbox)).isChecked());
        sports.performClick();
        idle();
        click(home, R.id.ll_user_account);
        home = StandIns.home();
        click(home, R.id.btn_live_tv);
        assertTrue(StandIns.shownText(page(home, false).findViewById(R.id.rv_live_tv_categories)).contains("Sports"));
    }

    /** More categories than the hide list's first page of 30: scrolling to its end adds the rest as new rows. */
    @Test
    public void hideListAddsItsNextPageAndTakesKeysFromTheMenu() {
        HomeActivity home = StandIns.home();
        // Adds 37 categories to the shared live list before the settings open, so the hide list
        // holds more than its first page of 30.
        for (int i = 1; i <= 37; i++) {
            Params.liveCategoryArrayList.add(new Category(100 + i, "Extra " + i, 0));
        }
        click(home, R.id.btn_setting);
        click(home, R.id.ll_hide_live_category);
        RecyclerView list = page(home, true).findViewById(R.id.rv_hide_categories);
        List<String> told = new ArrayList<>();
        // Records adapter notifications, so the test can tell that the next page arrives as
        // inserted rows and not as a change to existing ones.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }
        });
        // Position 29 is the last row of the first page; reaching it loads the rest.
        list.scrollToPosition(29);
        idle();
        // With N categories in all, exactly one insertion of N − 30 rows at position 30 is
        // expected; for N = 50 the record would read [inserted 30+20].
        assertEquals("[inserted 30+" + (Params.liveCategoryArrayList.size() - 30) + "]", told.toString());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // Extra 37 was added last, so it is the last row once the list is scrolled to its end;
        // shownText ends each text with a newline.
        assertTrue(StandIns.shownText(list).endsWith("Extra 37\n"));

        // the first row is scrolled away: from the menu, right and down are left to the window
        home.findViewById(R.id.ll_hide_live_category).requestFocus();
        // FragmentManager.findFragment gives the fragment that owns the list's view, the hide
        // page, so its key handler can be called directly.
        MyFragment hide = FragmentManager.findFragment(list);
        // A false result means the page leaves the key unhandled.
        assertFalse(hide.myOnKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertFalse(hide.myOnKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
    }

    @Test
    public void languageChangeUpdatesTheMenuAndIsSaved() {
        HomeActivity home = StandIns.home();
        click(home, R.id.btn_setting);
        click(home, R.id.ll_change_language);
        View english = row(page(home, true), R.id.rvChangeLanguage, "English");
        // The tick marks English as the current language before the change.
        assertEquals(View.VISIBLE, english.findViewById(R.id.iv_tick).getVisibility());
        row(page(home, true), R.id.rvChangeLanguage, "Français").performClick();
        idle();
        String shown = StandIns.shownText(home);
        // After choosing Français, texts across Home, the menu and the settings items included,
        // are in French and the English Settings label is gone.
        assertTrue(shown, shown.contains("Paramètres") && shown.contains("TV en direct") && shown.contains("Masquer les catégories TV"));
        assertFalse(shown, shown.contains("Settings"));
        // Every settings item must still fit wholly on screen with the French labels.
        for (int id : new int[] {R.id.ll_parental_control, R.id.ll_hide_live_category, R.id.ll_hide_vod_category,
                R.id.ll_hide_series_category, R.id.ll_change_language, R.id.ll_change_playlist, R.id.ll_user_account}) {
            assertTrue(StandIns.onScreen(home.findViewById(id)));
        }
        click(home, R.id.btn_movies);
        row(page(home, false), R.id.rv_live_tv_categories, "XXX Adult Movies").performClick();
        idle();
        // The parental dialog opened from a locked movie category must be in French as well:
        // title, field hint and both buttons.
        String dialog = StandIns.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("Contrôle parental\nMot de passe parental\n") && dialog.contains("OK\nAnnuler\n"));
        // Clearing the in-memory language and starting the splash again shows that fr was stored
        // and read back, not just kept in Params.
        Params.selectedLanguage = null;
        StandIns.splash();
        assertEquals("fr", Params.selectedLanguage.getCode());
    }

    /** Chooses the playlist in Settings, Change playlist, and returns the Home it reopens. */
    private static HomeActivity choosePlaylist(HomeActivity home, String name) {
        // Picking another playlist shows the loader and makes the app start a new HomeActivity;
        // the test waits for that intent and builds the activity from it, as Robolectric does not
        // start it by itself.
        click(home, R.id.btn_setting);
        click(home, R.id.ll_change_playlist);
        row(page(home, true), R.id.gv_playlists, name).findViewById(R.id.rl_main).performClick();
        assertEquals(View.VISIBLE, home.binding.lyLoader.getVisibility());
        StandIns.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        return next;
    }

    /**
     * Counts the adapter's items, so the result does not depend on how many rows are laid out.
     */
    private static int latestMovies(HomeActivity home) {
        return ((RecyclerView) home.findViewById(R.id.rv_lastest_movies)).getAdapter().getItemCount();
    }

    @Test
    public void playlistChangeReloadsTheOtherAccount() {
        HomeActivity home = StandIns.home();
        assertTrue(latestMovies(home) > 0);
        click(home, R.id.btn_setting);
        click(home, R.id.ll_change_playlist);
        View demo = row(page(home, true), R.id.gv_playlists, "demo");
        // Only the playlist in use, demo, carries the selection mark.
        assertEquals(View.VISIBLE, demo.findViewById(R.id.iv_selection).getVisibility());
        assertEquals(View.GONE, row(page(home, true), R.id.gv_playlists, "lapsed").findViewById(R.id.iv_selection).getVisibility());
        // Choosing the playlist already in use does nothing: no loader and no new activity.
        demo.findViewById(R.id.rl_main).performClick();
        idle();
        assertEquals(View.GONE, home.binding.lyLoader.getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The lapsed account loads no VOD list, so Params.vodContentsArrayList stays null and the
        // row is empty; its id, 2, is what the app stored as the selected playlist.
        HomeActivity lapsed = choosePlaylist(home, "lapsed");
        assertEquals("lapsed", Params.USER_NAME);
        assertNull(Params.vodContentsArrayList);
        assertEquals(0, latestMovies(lapsed));
        assertEquals("2", new PrefUtils(lapsed).getObject("selected_playlist_data", PlayListData.class).getId());

        // Switching back reloads demo's catalogue into the new Home.
        HomeActivity back = choosePlaylist(lapsed, "demo");
        assertEquals("demo", Params.USER_NAME);
        assertTrue(latestMovies(back) > 0);
    }
}
