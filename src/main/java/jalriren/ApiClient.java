/*
 * Exposes a Java handle to a native client object whose only Java-side state is the integer refnum
 * identifying its counterpart across the go.Seq bridge. Every public method except the Object
 * overrides and incRefnum is native. A new client is created natively by __NewApiClient and then
 * registered with Seq.trackGoRef. The bridge calls incRefnum when the handle is passed back. All
 * public native calls return a String except setUrl, and failures on the throwing ones surface as
 * exceptions rather than return codes.
 */
package jalriren;

import go.Seq;

import java.util.Arrays;

public final class ApiClient implements Seq.Proxy {
    static {
        Jalriren.touch();
    }
    
    /**
     * Fixed for the proxy's lifetime; equals, hashCode and toString never look at it.
     */
    private final int refnum;
    
    /**
     * Registers one more reference to this refnum through Seq.incGoRef before handing the number
     * out.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an object that already exists natively; package-private, so only this package builds
     * proxies from raw numbers.
     */
    ApiClient(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Order matters: trackGoRef needs the refnum that __NewApiClient returns, so allocation comes
     * first.
     */
    public ApiClient() {
        this.refnum = __NewApiClient();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __NewApiClient();
    
    public native String authenticate(String url, String token) throws Exception;
    /**
     * Arguments go in the order password, streamId, start, username, duration; all but duration
     * are Strings, so a swapped order still compiles.
     */
    public native String buildCatchupStreamURL(String password, String streamId, String start, String username, long duration);
    public native String buildLiveStreamURL(String password, String streamId, String username, String extension);
    public native String buildMovieStreamURL(String password, String streamId, String username, String extension);
    public native String buildSeriesStreamURL(String password, String streamId, String username, String extension);
    public native String buildXmlURL(String password, String username);
    public native String getAllEPG(String password, String username) throws Exception;
    public native String getAllEPGOfStream(String password, String streamId, String username) throws Exception;
    public native String getAppSetting(String name) throws Exception;
    public native String getExpired();
    public native String getLiveCategories(String password, String username) throws Exception;
    public native String getLiveStreams(String password, String username) throws Exception;
    public native String getLiveStreamsForCategory(String password, String categoryId, String username) throws Exception;
    public native String getMovieCategories(String password, String username) throws Exception;
    public native String getMovies(String password, String username) throws Exception;
    public native String getMoviesForCategory(String password, String categoryId, String username) throws Exception;
    public native String getSecondUrl();
    public native String getSeries(String password, String username) throws Exception;
    public native String getSeriesCategories(String password, String username) throws Exception;
    public native String getSeriesForCategory(String password, String categoryId, String username) throws Exception;
    public native String getSeriesInfo(String password, String seriesId, String username) throws Exception;
    public native String getShakUrl();
    public native String getShortEPG(String password, String streamId, String username, long limit) throws Exception;
    public native String getThirdUrl();
    public native String getToken();
    public native String getUrl();
    /**
     * Unlike getSeriesInfo, the id comes last here, after username.
     */
    public native String getVodInfo(String password, String username, String vodId) throws Exception;
    public native String login(String loginJson) throws Exception;
    public native String m3UPlaylist(String token) throws Exception;
    public native String m3UXtreamApi(String extension, String token) throws Exception;
    public native String macCmd(String url) throws Exception;
    public native String macGetOrderedList(String url) throws Exception;
    public native String macGetOrderedRadioList(String url) throws Exception;
    public native String macGetTokenApi(String url, String token) throws Exception;
    public native String macGetVodCategory() throws Exception;
    public native String macGetVodOrderedList(String url) throws Exception;
    public native String macPortal(String url) throws Exception;
    public native String macSeriesCmd(String url, String token) throws Exception;
    public native String macVodCmd(String url) throws Exception;
    /**
     * The only public call returning boolean; it declares no exception.
     */
    public native boolean setUrl(String url);
    public native String streaminyXML(String pass) throws Exception;
    
    /**
     * Any two ApiClient instances compare equal, because no state is compared and the cast result
     * goes unused.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ApiClient)) {
            return false;
        }
        ApiClient that = (ApiClient)o;
        return true;
    }
    
    /**
     * Hashes an empty array, which always gives 1, matching equals treating all instances as
     * equal.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    /**
     * Yields the fixed text "ApiClient{}" for every instance.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ApiClient").append("{");
        return b.append("}").toString();
    }
}
