/*
 * Proxy for a native record of five int fields: state, main and deputy temperature, wind level and
 * cycle mode. Each field is read and written through its own native getter and setter.
 * BDBydClient.getBydAcState fills an instance that the caller passes in. The static block
 * initializes Bduibyd before any native call.
 */
package com.drarotia.launcher.shells.bduibyd;

public final class BydACState implements go.Seq.Proxy {
    static { Bduibyd.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    public BydACState(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }

    public BydACState() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }

    private static native int __New();

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BydACState)) {
            return false;
        }
        BydACState that = (BydACState)o;
        // Compares all five fields in order and stops reading at the first mismatch; each read is
        // a native call.
        boolean b = this.getState() == that.getState();
        b = b && this.getTemperatureMain() == that.getTemperatureMain();
        b = b && this.getTemperatureDeputy() == that.getTemperatureDeputy();
        b = b && this.getWindLevel() == that.getWindLevel();
        b = b && this.getCycleMode() == that.getCycleMode();
        return b;
    }

    @Override public int hashCode() {
        // Hashes the same five fields, so equal states give equal hashes; all zeros gives 31^5 =
        // 28629151.
        return java.util.Arrays.hashCode(new Object[] {this.getState(), this.getTemperatureMain(), this.getTemperatureDeputy(), this.getWindLevel(), this.getCycleMode()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BydACState").append("{");
        b.append("State:").append(getState()).append(",");
        b.append("TemperatureMain:").append(getTemperatureMain()).append(",");
        b.append("TemperatureDeputy:").append(getTemperatureDeputy()).append(",");
        b.append("WindLevel:").append(getWindLevel()).append(",");
        b.append("CycleMode:").append(getCycleMode()).append(",");
        // Every field is followed by a comma, so the text always ends with ",}".
        return b.append("}").toString();
    }

    public final native int getCycleMode();

    public final native int getState();

    public final native int getTemperatureDeputy();

    public final native int getTemperatureMain();

    public final native int getWindLevel();

    public final native void setCycleMode(int v);

    public final native void setState(int v);

    public final native void setTemperatureDeputy(int v);

    public final native void setTemperatureMain(int v);

    public final native void setWindLevel(int v);

}
