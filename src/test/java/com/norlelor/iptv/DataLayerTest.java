/*
 * Checks the storage layer directly: the six Room DAOs, the hidden-category filter over
 * preferences, and the device id derived from ANDROID_ID. Blocking Room calls go through onWorker,
 * and LiveData queries are read through await, which pumps Robolectric's main looper until a value
 * arrives. checkDao runs one shared script for each DAO. It inserts a row for domain "mine" and
 * one for "other", reads by domain, updates the first row's added value, and reads that row back
 * by id.
 */
package com.norlelor.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.Favourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieRecent;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.Recent;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesRecent;
import com.norlelor.iptv.Database.RoomDatabase.RoomDb;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.Utils;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.StoredCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Room refuses blocking queries on the main thread, as the app's own callers know
    static <T> T onWorker(Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor; get() blocks until the work finishes and
        // rethrows any failure from it wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static <T> T await(LiveData<T> data) {
        // The empty observer makes the LiveData active, which is what starts Room's query; without
        // an observer the value would stay null.
        data.observeForever(value -> { });
        // Polls for at most 500 rounds. Each round advances the main looper by 10 ms of virtual
        // time so posted results are delivered, then sleeps 5 ms of real time for the query's
        // worker thread. An empty list is non-null and ends the loop, while a query that never
        // answers returns null after roughly 2.5 s.
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try { Thread.sleep(5); } catch (InterruptedException ignored) { }
        }
        return data.getValue();
    }

    /** An insert is listed for its domain only, an update moves it first, and it is found by id. */
    private <E> void checkDao(Callable<Void> insertTwoDomains, Function<String, LiveData<List<E>>> byDomain,
                              Function<E, Long> added, Function<E, Integer> id, Callable<Void> touchFirst,
                              Callable<E> findFirst) throws Exception {
        // The first row, id 1, belongs to "mine" and the second to "other", so each domain should
        // list exactly one row.
        onWorker(insertTwoDomains);
        List<E> mine = await(byDomain.apply("mine"));
        assertEquals(1, mine.size());
        assertEquals(1, (int) id.apply(mine.get(0)));
        // touchFirst sets row 1's added value to 9000; reading the row back by id shows the update
        // reached storage, and the other domain still lists its single row.
        onWorker(touchFirst);
        assertEquals(9000L, (long) added.apply(onWorker(findFirst)));
        assertEquals(1, await(byDomain.apply("other")).size());
    }

    @Test
    public void everyDaoStoresPerDomainAndUpdatesAdded() throws Exception {
        // Each of the six blocks follows checkDao's script with its own entity type; only the
        // constructor shapes and the id field differ.
        RoomDb db = RoomDb.getInstance(context);
        checkDao(() -> {
            db.getFavouriteDao().insert(new Favourite(1, 1, "One", "live", "", "", 10, "0", "1", "", 0, "", "mine"));
            db.getFavouriteDao().insert(new Favourite(2, 2, "Two", "live", "", "", 20, "0", "1", "", 0, "", "other"));
            return null;
        }, db.getFavouriteDao()::getFavouritesByDomain, f -> f.added, f -> f.stream_id,
                () -> { db.getFavouriteDao().updateByStreamId(9000, 1); return null; },
                () -> db.getFavouriteDao().getByStreamId("1"));
        checkDao(() -> {
            db.getRecentDao().insert(new Recent(1, 1, "One", "live", "", "", 10, "0", "1", "", 0, "", "mine"));
            db.getRecentDao().insert(new Recent(2, 2, "Two", "live", "", "", 20, "0", "1", "", 0, "", "other"));
            return null;
        }, db.getRecentDao()::getRecentByDomain, r -> r.added, r -> r.stream_id,
                () -> { db.getRecentDao().updateByStreamId(9000, 1); return null; },
                () -> db.getRecentDao().getByStreamId("1"));
        checkDao(() -> {
            db.getMovieFavouriteDao().insert(new MovieFavourite(1, 1, "One", "movie", "", "5", "2.5", 10, "0", "1", "mp4", "", "", "mine"));
            db.getMovieFavouriteDao().insert(new MovieFavourite(2, 2, "Two", "movie", "", "5", "2.5", 20, "0", "1", "mp4", "", "", "other"));
            return null;
        }, db.getMovieFavouriteDao()::getFavouritesByDomain, f -> f.added, f -> f.stream_id,
                () -> { db.getMovieFavouriteDao().updateByStreamId(9000, 1); return null; },
                () -> db.getMovieFavouriteDao().getByStreamId("1"));
        checkDao(() -> {
            db.getMovieRecentDao().insert(new MovieRecent(1, 1, "One", "movie", "", "5", "2.5", 10, "0", "1", "mp4", "", "", "mine"));
            db.getMovieRecentDao().insert(new MovieRecent(2, 2, "Two", "movie", "", "5", "2.5", 20, "0", "1", "mp4", "", "", "other"));
            return null;
        }, db.getMovieRecentDao()::getRecentByDomain, r -> r.added, r -> r.stream_id,
                () -> { db.getMovieRecentDao().updateByStreamId(9000, 1); return null; },
                () -> db.getMovieRecentDao().getByStreamId("1"));
        // The series DAOs are checked by series_id, and the stored row is read back with
        // getBySeriesId rather than by stream id.
        checkDao(() -> {
            db.getSeriesFavouriteDao().insert(new SeriesFavourite(1, 1, "One", "", "", "", "", "", "", "", "5", "2.5", "", "", "1", 10, "mine"));
            db.getSeriesFavouriteDao().insert(new SeriesFavourite(2, 2, "Two", "", "", "", "", "", "", "", "5", "2.5", "", "", "1", 20, "other"));
            return null;
        }, db.getSeriesFavouriteDao()::getFavouritesByDomain, f -> f.added, f -> f.series_id,
                () -> { db.getSeriesFavouriteDao().updateByStreamId(9000, 1); return null; },
                () -> db.getSeriesFavouriteDao().getBySeriesId("1"));
        checkDao(() -> {
            db.getSeriesRecentDao().insert(new SeriesRecent(1, 1, "One", "", "", "", "", "", "", "", "5", "2.5", "", "", "1", 10, "mine"));
            db.getSeriesRecentDao().insert(new SeriesRecent(2, 2, "Two", "", "", "", "", "", "", "", "5", "2.5", "", "", "1", 20, "other"));
            return null;
        }, db.getSeriesRecentDao()::getRecentByDomain, r -> r.added, r -> r.series_id,
                () -> { db.getSeriesRecentDao().updateByStreamId(9000, 1); return null; },
                () -> db.getSeriesRecentDao().getBySeriesId("1"));
    }

    @Test
    public void recentsAreOrderedByLastAdded() throws Exception {
        RoomDb db = RoomDb.getInstance(context);
        // Stream 3 is inserted before stream 4 and then its added value is moved to 30; the
        // assertions expect it first, so the recent list follows the updated added value, not
        // insertion order.
        onWorker(() -> {
            db.getMovieRecentDao().insert(new MovieRecent(3, 3, "Three", "movie", "", "", "", 10, "0", "1", "mp4", "", "", "d"));
            db.getMovieRecentDao().insert(new MovieRecent(4, 4, "Four", "movie", "", "", "", 20, "0", "1", "mp4", "", "", "d"));
            db.getMovieRecentDao().updateByStreamId(30, 3);
            return null;
        });
        List<MovieRecent> recents = await(db.getMovieRecentDao().getRecentByDomain("d"));
        assertEquals(3, recents.get(0).stream_id);
        assertEquals(4, recents.get(1).stream_id);
    }

    @Test
    public void hiddenCategoriesAreKeptPerDomain() {
        PrefUtils prefs = new PrefUtils(context);
        prefs.setString("vod_category_data", new Gson().toJson(Arrays.asList(
                new StoredCategory(7, "Drama", 0, "http://a/"), new StoredCategory(8, "Comedy", 0, "http://b/"))));
        // The filter keeps entries whose domainName equals Params.DOMAIN, so only Drama survives.
        Params.DOMAIN = "http://a/";
        ArrayList<StoredCategory> stored = Utils.getFilteredCategoriesFromPref(prefs, "vod_category_data");
        assertEquals(1, stored.size());
        // Comedy is stored in preferences, but under another domain, so it is not found in the
        // filtered list.
        assertTrue(Utils.isDataAvailable(stored, new Category(7, "Drama", 0)));
        assertFalse(Utils.isDataAvailable(stored, new Category(8, "Comedy", 0)));
        // A key with nothing stored yields an empty list rather than null.
        assertTrue(Utils.getFilteredCategoriesFromPref(prefs, "live_category_data").isEmpty());
    }

    @Test
    public void deviceIdIsMacLikeFromAndroidId() {
        // getDeviceId formats ANDROID_ID like a MAC, taking the first 12 hex characters in
        // colon-separated pairs: "a1b2c3d4e5f6a7b8" gives "a1:b2:c3:d4:e5:f6", and the trailing
        // "a7b8" is dropped.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6a7b8");
        assertEquals("a1:b2:c3:d4:e5:f6", Params.getDeviceId(context));
    }
}
