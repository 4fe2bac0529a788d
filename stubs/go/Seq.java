// Stand-in for go.Seq, the gomobile runtime that the jalriren binding calls. The real one loads the
// binding's native Go library, which is not part of this project and cannot be had; this plain
// stand-in only keeps the binding's reference counts so that its classes compile and load.
package go;

import java.util.HashMap;
import java.util.Map;

public class Seq {
    private static final Map<Integer, Integer> goRefs = new HashMap<>();

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {
    }

    public static synchronized void trackGoRef(int refnum, Proxy proxy) {
        goRefs.putIfAbsent(refnum, 1);
    }

    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        goRefs.merge(refnum, 1, Integer::sum);
    }
}
