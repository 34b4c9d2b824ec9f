/*
 * Proxy for a native object that exposes no fields. It can be created fresh via __New or wrap an
 * existing reference number, and loading the class initializes Bduibyd first.
 */
package com.drarotia.launcher.shells.bduibyd;

public final class BYDService implements go.Seq.Proxy {
    static { Bduibyd.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    public BYDService(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }

    public BYDService() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }

    private static native int __New();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BYDService)) {
            return false;
        }
        // With no fields to compare, any two BYDService instances are equal.
        return true;
    }

    @Override public int hashCode() {
        // Always 1, the Arrays.hashCode of an empty array.
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BYDService").append("{");
        return b.append("}").toString();
    }

}
