/*
 * Calling empty touch() loads the class, running Seq.touch() once.
 */
package jalriren;

import go.Seq;

public abstract class Jalriren {
    static {
        Seq.touch();
    }

    private Jalriren() {
    }

    public static void touch() {
    }
}
