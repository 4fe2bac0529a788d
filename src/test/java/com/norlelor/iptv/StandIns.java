package com.norlelor.iptv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Activities.SplashActivity;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.models.PlayListData;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.Portal;
import standin.XtreamPanel;

/** The stand-ins on free ports of 127.0.0.1, one pair for the whole run, and the steps every job test starts with. */
public final class StandIns {
    public static final XtreamPanel PANEL;
    public static final Portal PORTAL;

    static {
        try {
            // Port 0 lets the system pick a free port. The static block runs once per test JVM, so
            // every test class shares these two servers.
            PANEL = XtreamPanel.start(0, Paths.get("stubs/standin/catalogue.json"));
            PORTAL = Portal.start(0);
            // The portal's address goes in as a system property before any splash is built here.
            System.setProperty("iptv.portal", PORTAL.baseUrl());
        } catch (Exception e) {
            // After this error, every later use of the class fails with NoClassDefFoundError
            // instead of a clear cause.
            throw new ExceptionInInitializerError(e);
        }
    }

    private StandIns() {
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric leaves it to its host. */
    public static void startProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norlelor.iptv.com.squareup.picasso");
    }

    /** Idles the main looper, letting the servers' and Room's threads answer, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 1000 rounds: about 20 seconds of looper time and at least 5 seconds of real
        // sleep. The sleep gives background threads real time to answer.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is checked once more, so a wait that ran out fails with "timed out" rather
        // than carrying on.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static PlayListData playlist(String id, String username, String password) {
        // The JSON is built by joining strings, so no value may hold a quote. The name is the
        // username, and url and domain are both the panel's domain.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"playlist_name\":\"" + username + "\",\"url\":\"" + PANEL.domain()
                + "\",\"domain\":\"" + PANEL.domain() + "\",\"username\":\"" + username + "\",\"password\":\"" + password + "\"}",
                PlayListData.class);
    }

    /** Starts the splash on a TV (D-pad, never in touch mode) with an Android id, as every device has one. */
    public static SplashActivity splash() {
        startProviders();
        // Outside touch mode, focus and D-pad keys behave as on a TV.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // The start screen shows the first twelve hex digits of this id in pairs, as
        // 3f:9c:2a:7b:e4:1d.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f9c2a7be41d0c55");
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Starts the splash, lets the portal refuse, then goes on behind the licence check with these playlists. */
    public static SplashActivity behindLicenceCheck(PlayListData... playlists) {
        SplashActivity splash = splash();
        // The expire page means the portal has refused. The playlists are only set after that, so
        // the refusal cannot overwrite them.
        waitFor(() -> splash.findViewById(R.id.ll_expire_page).getVisibility() == View.VISIBLE);
        // The copy is a growable list, where Arrays.asList alone would be fixed in size.
        Params.playListData = new ArrayList<>(java.util.Arrays.asList(playlists));
        splash.loadPlaylist();
        return splash;
    }

    /** Behind the licence check with the panel's active account, the data loaded and Home shown. */
    public static HomeActivity home() {
        return homeController().get();
    }

    public static ActivityController<HomeActivity> homeController() {
        // Two accounts, "demo" first. Settings tests pick either one by name.
        SplashActivity splash = behindLicenceCheck(playlist("1", "demo", "demo123"), playlist("2", "lapsed", "lapsed123"));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // setup has run create, start and resume. Idling lets the posts made there run before the
        // test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Runs the user's steps, then lets a second pass: no thread of the app may die of an uncaught exception meanwhile. */
    public static void withoutCrash(Runnable steps) throws InterruptedException {
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Only the last uncaught exception is kept. One is enough to fail.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        steps.run();
        // Real sleep lets background threads end or crash before the check. The old handler is put
        // back before the assertion, so a failure does not leave this one installed.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertNull(String.valueOf(crash[0]), crash[0]);
    }

    /** Presses a remote's key; Robolectric's Activity.getCurrentFocus is told the window's focus first, as Android knows it. */
    public static void press(Activity activity, int keyCode) {
        // Without this, the shadow's focus can differ from the window's, and the key would go to
        // the wrong view.
        shadowOf(activity).setCurrentFocus(activity.getWindow().getCurrentFocus());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the whole view is inside the window and its parents, as the user sees it. */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        // A view that is only partly visible fails: the visible rectangle must match its full
        // width and height.
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Every text shown on the screen below the view, for reading what the user sees. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons are TextViews, so their labels are included. Texts come in tree order, each
        // followed by a newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }
}
