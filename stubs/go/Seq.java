// Stand-in for gomobile's go.Seq (not served by any registry here): the Java side of the
// reference tracking between Java and the Go library that shells/bdshell and shells/bduibyd bind.
// It loads the binding's native library "gojni" where one is installed; that Go library is not
// part of this build, so here the load fails (logged) and the bindings' native methods are
// unavailable.
package go;

import android.util.Log;

public class Seq {
    private static final boolean LOADED;

    static {
        boolean loaded;
        try {
            System.loadLibrary("gojni");
            loaded = true;
        } catch (Throwable t) {
            Log.w("GoSeq", "native library gojni is unavailable: " + t);
            loaded = false;
        }
        LOADED = loaded;
    }

    private Seq() {
    }

    /** Called by the bindings to make sure this class (and the library load) ran first. */
    public static void touch() {
    }

    /** Whether the Go library was loaded. */
    public static boolean isLoaded() {
        return LOADED;
    }

    /** Go takes one more reference on the object behind refnum; nothing holds Go objects here. */
    public static void incGoRef(int refnum, GoObject obj) {
    }

    /** Tracks the Java proxy of a Go object; nothing holds Go objects here. */
    public static void trackGoRef(int refnum, GoObject obj) {
    }

    public interface GoObject {
        int incRefnum();
    }

    public interface Proxy extends GoObject {
    }
}
