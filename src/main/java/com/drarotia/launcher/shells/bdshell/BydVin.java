/*
 * Proxy for a native object holding one string, the VIN, which is read and written through native
 * getVin and setVin. BDBydClient.getVin fills an instance of it.
 */
package com.drarotia.launcher.shells.bdshell;

public final class BydVin implements go.Seq.Proxy {
    static { Bdshell.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    public BydVin(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }

    public BydVin() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }

    private static native int __New();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BydVin)) {
            return false;
        }
        BydVin that = (BydVin)o;
        // Null-safe string comparison: two proxies whose VINs are both null are equal.
        return this.getVin() == null ? that.getVin() == null : this.getVin().equals(that.getVin());
    }

    @Override public int hashCode() {
        // A null VIN hashes to 31, since Arrays.hashCode starts at 1 and adds 0.
        return java.util.Arrays.hashCode(new Object[] {this.getVin()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BydVin").append("{");
        b.append("Vin:").append(getVin()).append(",");
        return b.append("}").toString();
    }

    public final native String getVin();

    public final native void setVin(String v);

}
