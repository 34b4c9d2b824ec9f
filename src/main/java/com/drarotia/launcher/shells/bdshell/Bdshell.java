package com.drarotia.launcher.shells.bdshell;

import go.Seq;

/**
 * shell
 */
public abstract class Bdshell {
    private Bdshell() {} // uninstantiable

    // touch is called by other classes to make sure this class is initialized
    public static void touch() {}

    private static native void _init();
    static {
        // Touch the classes this class depends on so that they are
        // initialized before the native side of this class.
        go.Seq.touch();
        // Needed first because BDBydClient uses BydACState from that package.
        com.drarotia.launcher.shells.bduibyd.Bduibyd.touch();
        _init();
    }

    /**
     * Registers the listener for connection changes; getShellConnectCallback reads back what was
     * registered.
     */
    public static native void setShellConnectCallback(ShellConnectStatusCallback cb);

    public static native ShellConnectStatusCallback getShellConnectCallback();

    public static native void startSer();

    /**
     * Java side of a callback held natively; onConnectStatusChanged goes to the object named by
     * refnum.
     */
    public static final class proxyShellConnectStatusCallback implements Seq.Proxy, ShellConnectStatusCallback {
        private final int refnum;

        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        public proxyShellConnectStatusCallback(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        public native void onConnectStatusChanged(boolean connected);
    }

}
