/*
 * Reads two pairs of readings, the PM2P5 level and value for the IN and OUT keys, from device type
 * 1008 through BydAutoManager.getAutoInt, using ids looked up in the manager's shared feature map.
 * Each getter returns a new two-element array with the IN reading at index 0 and the OUT reading
 * at index 1. The device itself is a lazily built singleton.
 */
package com.drarotia.launcher.byd.pm2p5;

import android.util.Log;

import com.drarotia.launcher.byd.BydAutoManager;
import com.drarotia.launcher.byd.ac.BYDAutoAcDevice;

import java.util.HashMap;

public class BYDAutoPM2p5Device {
    public static BYDAutoPM2p5Device instance = null;
    public BydAutoManager autoManager = null;
    public HashMap featureIds = null;

    public static synchronized BYDAutoPM2p5Device getInstance() {
        // Locks on BYDAutoAcDevice.class, the same monitor that class's getInstance holds, so the
        // two singleton builders exclude each other.
        synchronized (BYDAutoAcDevice.class) {
            if (instance == null) {
                BYDAutoPM2p5Device device = new BYDAutoPM2p5Device();
                device.autoManager = null;
                device.featureIds = null;
                device.autoManager = BydAutoManager.getInstance();
                device.featureIds = device.autoManager.featureIds;
                instance = device;
            }
        }
        return instance;
    }

    public final int[] getPm2p5Level() {
        BydAutoManager bAM = this.autoManager;
        HashMap pmMap = this.featureIds;
        int[] levels = new int[2];
        // There is no catch here: a key absent from the map yields null, and unboxing it throws
        // NullPointerException to the caller.
        int featureId = (Integer) pmMap.get("PM2P5_LEVEL_IN");
        bAM.getClass();
        levels[0] = BydAutoManager.getAutoInt(1008, featureId);
        levels[1] = BydAutoManager.getAutoInt(1008, (Integer) pmMap.get("PM2P5_LEVEL_OUT"));
        Log.d("BYDAutoPM2p5Device", "getPM2p5Level level in is: " + levels[0] + "level out is: " + levels[1]);
        return levels;
    }

    public final int[] getPm2p5Value() {
        BydAutoManager bAM = this.autoManager;
        HashMap pmMap = this.featureIds;
        int[] values = new int[2];
        int featureId = (Integer) pmMap.get("PM2P5_VALUE_IN");
        bAM.getClass();
        values[0] = BydAutoManager.getAutoInt(1008, featureId);
        values[1] = BydAutoManager.getAutoInt(1008, (Integer) pmMap.get("PM2P5_VALUE_OUT"));
        Log.d("BYDAutoPM2p5Device", "getPM2p5Value value in is: " + values[0] + "value out is: " + values[1]);
        return values;
    }
}
