// Stand-in for the gomobile package class of the Go library bound in shells/bduibyd (the Go
// library is not in the first commit and no registry serves it): what Bdshell touches so that
// this package is set up before its own native init.
package com.drarotia.launcher.shells.bduibyd;

public abstract class Bduibyd {
    private Bduibyd() {
    }

    static {
        go.Seq.touch();
    }

    /** touch is called by other classes to make sure this class is initialized. */
    public static void touch() {
    }
}
