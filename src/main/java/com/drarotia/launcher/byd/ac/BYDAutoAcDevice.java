/*
 * Reads the value behind the AC_TEMP_MAIN key by looking its id up in the manager's shared feature
 * map and querying device type 1000 through BydAutoManager.getAutoInt. The device object is a
 * lazily built singleton.
 */
package com.drarotia.launcher.byd.ac;

import android.util.Log;

import com.drarotia.launcher.byd.BydAutoManager;

import java.util.HashMap;

public class BYDAutoAcDevice {
    public static BYDAutoAcDevice instance = null;
    public BydAutoManager autoManager = null;
    public HashMap featureIds = null;

    public static synchronized BYDAutoAcDevice getInstance() {
        synchronized (BYDAutoAcDevice.class) {
            if (instance == null) {
                BYDAutoAcDevice device = new BYDAutoAcDevice();
                device.autoManager = null;
                device.featureIds = null;
                device.autoManager = BydAutoManager.getInstance();
                // Shares the manager's map by reference, so both see the same entries.
                device.featureIds = device.autoManager.featureIds;
                instance = device;
            }
        }
        return instance;
    }

    public final int getTemperature() {
        HashMap acMap = this.featureIds;
        BydAutoManager bAM = this.autoManager;
        int temparea = 1;
        try {
            Log.d("BYDAutoAcDevice_2", "getTemprature area is: " + temparea);
            // A key not in the map gives null, and unboxing it throws; the catch turns that into
            // -1.
            int featureId = (Integer) acMap.get("AC_TEMP_MAIN");
            bAM.getClass();
            int temprature = BydAutoManager.getAutoInt(1000, featureId);
            Log.d("BYDAutoAcDevice_2", "getTemprature temprature is: " + temprature);
            return temprature;
        } catch (Exception ex) {
            return -1;
        }
    }
}
