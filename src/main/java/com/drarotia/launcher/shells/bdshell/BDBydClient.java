/*
 * Java proxy for a native client object: incRefnum, the two constructors, equals, hashCode and
 * toString are its only Java-side code, and every other method is native. The static block
 * initializes Bdshell, and through it go.Seq and Bduibyd, before any native call. getBydAcState
 * and getVin deliver their results into a caller-supplied BydACState or BydVin. The remaining
 * getters return values directly, and getShell returns raw bytes.
 */
package com.drarotia.launcher.shells.bdshell;

import com.drarotia.launcher.shells.bduibyd.BydACState;

/**
 * client
 */
public final class BDBydClient implements go.Seq.Proxy {
    static { Bdshell.touch(); }

    /**
     * Number naming the native object; it is fixed for this proxy's whole life.
     */
    private final int refnum;

    /**
     * Registers one more reference with go.Seq before handing the number out.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    public BDBydClient(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }

    /**
     * Creates a new native object via __New; the other constructor wraps an existing number
     * instead.
     */
    public BDBydClient() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public native boolean connect();

    public native int getAccelerateDeepness();

    public native int getAutoSystemState();

    public native float getBatteryPercent();

    public native void getBydAcState(BydACState __result);

    public native int getDoorLockStatus(int area);

    public native int getDoorState(int area);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BDBydClient)) {
            return false;
        }
        BDBydClient that = (BDBydClient)o;
        // Only the IsConnected flag is compared, so two distinct clients with the same flag are
        // equal.
        return this.getIsConnected() == that.getIsConnected();
    }

    @Override public int hashCode() {
        // Arrays.hashCode yields 31 + 1231 = 1262 when connected and 31 + 1237 = 1268 otherwise.
        return java.util.Arrays.hashCode(new Object[] {this.getIsConnected()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BDBydClient").append("{");
        b.append("IsConnected:").append(getIsConnected()).append(",");
        return b.append("}").toString();
    }

    public native int getElecDrivingRangeValue();

    public native int getFuelDrivingRangeValue();

    public native float getFuelPercent();

    public native float getLastElecConPHMValue();

    public native float getLastFuelConPHMValue();

    public native int getMaintenanceInfo(int page);

    public native String getPM2p5CheckState();

    public native String getPM2p5Level();

    public native int getPM2p5OnlineState();

    public native String getPM2p5Value();

    public native int getPanoOutputSignal();

    public native int getPanoOutputState();

    public native int getPanoWorkState();

    public native int getPassengerStatus(int area);

    public native int getSafetyBeltStatus(int area);

    public native byte[] getShell(String code, String encryptData);

    public native int getSpeed();

    public native int getTirePressure(int area);

    public native int getTireState(int area);

    public native int getTotalMileage();

    public native int getTotalTime();

    public native void getVin(BydVin __result);

    public native int getWindowOpenPercent(int area);

    public native int getWindowState(int area);

    public final native boolean getIsConnected();

    public native void setBydAcState(boolean flag);

    public final native void setIsConnected(boolean v);

    public native void setTemperature(int type, int temp);

    public native void setWindLevel(int level);

}
