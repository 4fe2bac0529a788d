package com.norlelor.iptv;

import static com.norlelor.iptv.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.SplashEnum;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.ViewModal.MyViewModelFactory;
import com.norlelor.iptv.ViewModal.SplashViewModel;
import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.StoredCategory;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The portal request and the account check with the data load, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AccountCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String domain = StandIns.PANEL.domain();

    /**
     * A new ViewModelStore on each call gives every check its own SplashViewModel, so no state
     * carries over between calls within one test.
     */
    private SplashViewModel viewModel() {
        return new ViewModelProvider(new ViewModelStore(), new MyViewModelFactory(context)).get(SplashViewModel.class);
    }

    private List<SplashEnum> checkUser(String username, String password, String panel) {
        SplashViewModel viewModel = viewModel();
        List<SplashEnum> states = new ArrayList<>();
        // observeForever keeps the observer active without a lifecycle owner, so every posted
        // state, not only the latest, is added before the wait ends.
        viewModel.checkUserProcess.observeForever(states::add);
        viewModel.checkUserState(username, password, panel);
        waitFor(() -> states.contains(SplashEnum.REDIRECT_HOME));
        return states;
    }

    /**
     * Counts the categories flagged hidden; an empty list gives 0.
     */
    private static int hiddenCount(List<Category> categories) {
        int hidden = 0;
        for (Category category : categories) {
            if (category.isHidden()) hidden++;
        }
        return hidden;
    }

    @Test
    public void activeAccountLoadsEveryListAndMarksHiddenCategories() {
        // The hidden-category filter keeps only entries whose domain equals Params.DOMAIN, so this
        // must match the domain stored below.
        Params.DOMAIN = domain;
        // Stores Comedy, id 12, as a hidden vod category for this domain, so exactly one vod
        // category should come back marked hidden.
        new PrefUtils(context).setString("vod_category_data", new Gson().toJson(Collections.singletonList(
                new StoredCategory(12, "Comedy", 0, domain))));
        List<SplashEnum> states = checkUser("demo", "demo123", domain);

        // An active account posts ACTIVE_HAS_DATA once, then the redirect, with nothing in
        // between.
        assertEquals(List.of(SplashEnum.ACTIVE_HAS_DATA, SplashEnum.REDIRECT_HOME), states);
        assertFalse(Params.isInvalidURL);
        // Each category list begins with two entries of ids -2 and -1, ahead of the panel's own
        // categories.
        for (ArrayList<Category> categories : List.of(Params.liveCategoryArrayList, Params.vodCategoryArrayList,
                Params.seriesCategoryArrayList)) {
            assertEquals(-2, categories.get(0).getCategory_id());
            assertEquals(-1, categories.get(1).getCategory_id());
        }
        // With the two leading entries counted, 5 live and 5 vod categories mean three from the
        // panel each, and 4 series categories mean two.
        assertEquals(5, Params.liveCategoryArrayList.size());
        assertEquals(5, Params.vodCategoryArrayList.size());
        assertEquals(4, Params.seriesCategoryArrayList.size());
        // Only Comedy is hidden, at index 3, the second panel category after the two leading
        // entries; live has no stored entry and hides none.
        assertEquals(1, hiddenCount(Params.vodCategoryArrayList));
        assertTrue(Params.vodCategoryArrayList.get(3).isHidden());
        assertEquals(0, hiddenCount(Params.liveCategoryArrayList));
        // The live contents and its default copy both hold the same 12 live streams.
        assertEquals(12, Params.liveContentsArrayList.size());
        assertEquals(12, Params.defaultLiveContentsArrayList.size());
        assertEquals(12, Params.vodContentsArrayList.size());
        assertEquals(2, Params.seriesContentsArrayList.size());

        // a password with characters that have a meaning in a query is sent as it is typed
        assertEquals(List.of(SplashEnum.ACTIVE_HAS_DATA, SplashEnum.REDIRECT_HOME), checkUser("family", "p&ss+word", domain));
        // A second successful load still leaves 12 movies, so the lists are refilled rather than
        // appended to.
        assertEquals(12, Params.vodContentsArrayList.size());
    }

    @Test
    public void refusedAccountsStillRedirectHome() throws Exception {
        // Wrong credentials and a lapsed account each post their own state before the redirect.
        assertEquals(List.of(SplashEnum.EXPIRE_ACC, SplashEnum.REDIRECT_HOME), checkUser("demo", "wrong", domain));
        assertEquals(List.of(SplashEnum.ACC_STATUS_NOT_ACTVIE, SplashEnum.REDIRECT_HOME), checkUser("lapsed", "lapsed123", domain));
        // Port 1 on loopback refuses the connection, so only the redirect is posted and
        // isInvalidURL is set.
        assertEquals(List.of(SplashEnum.REDIRECT_HOME), checkUser("demo", "demo123", "http://127.0.0.1:1/"));
        assertTrue(Params.isInvalidURL);

        // a server that answers without the account's user_info
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Port 0 in the address lets the system pick a free port; the handler answers every path
        // with an empty JSON object, declaring its 2-byte length before writing it.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        // A reply lacking user_info is handled like an unreachable server: only the redirect is
        // posted and isInvalidURL is set.
        assertEquals(List.of(SplashEnum.REDIRECT_HOME), checkUser("demo", "demo123", "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        assertTrue(Params.isInvalidURL);
        server.stop(0);
    }

    @Test
    public void portalAnswersAndRefuses() throws Exception {
        SplashViewModel viewModel = viewModel();
        List<SplashEnum> states = new ArrayList<>();
        viewModel.initalProcess.observeForever(states::add);
        // The MAC-like device id is the only input the portal request takes; the wait ends on the
        // first posted state.
        viewModel.getPlaylistInformation("AB:CD:EF:01:23:45");
        waitFor(() -> !states.isEmpty());

        assertEquals(List.of(SplashEnum.ACTIVE_HAS_DATA), states);
        // responseData echoes the MAC that was sent, carries an app_status outside the three
        // active values and lists no playlists, yet the posted state is still ACTIVE_HAS_DATA.
        assertEquals("AB:CD:EF:01:23:45", viewModel.responseData.getString("mac_address"));
        assertFalse(List.of("Active", "Activated", "Trial").contains(viewModel.responseData.getString("app_status")));
        assertEquals(0, viewModel.responseData.getJSONArray("playlists").length());
    }
}
