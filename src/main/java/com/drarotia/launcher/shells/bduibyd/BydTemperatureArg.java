/*
 * Proxy for a native pair of ints, area and temp, each with its own native getter and setter;
 * equality and hashing both use the two fields.
 */
package com.drarotia.launcher.shells.bduibyd;

public final class BydTemperatureArg implements go.Seq.Proxy {
    static { Bduibyd.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    public BydTemperatureArg(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }

    public BydTemperatureArg() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }

    private static native int __New();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BydTemperatureArg)) {
            return false;
        }
        BydTemperatureArg that = (BydTemperatureArg)o;
        // Area is compared first, and temp is only read when the areas match.
        boolean b = this.getArea() == that.getArea();
        b = b && this.getTemp() == that.getTemp();
        return b;
    }

    @Override public int hashCode() {
        // The hash is 31*(31+area)+temp; for example, area 1 and temp 26 give 31*32+26 = 1018.
        return java.util.Arrays.hashCode(new Object[] {this.getArea(), this.getTemp()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BydTemperatureArg").append("{");
        b.append("Area:").append(getArea()).append(",");
        b.append("Temp:").append(getTemp()).append(",");
        return b.append("}").toString();
    }

    public final native int getArea();

    public final native int getTemp();

    public final native void setArea(int v);

    public final native void setTemp(int v);

}
