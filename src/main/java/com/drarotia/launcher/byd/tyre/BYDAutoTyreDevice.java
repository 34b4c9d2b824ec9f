/*
 * Reads the pressure of one of four tyres through the shared BydAutoManager and rejects
 * out-of-range readings. getInstance creates the single instance on first use, and its constructor
 * takes the manager singleton and that manager's featureIds map. getTyrePressureValue maps area 1
 * to 4 to a key in the map and reads the value with getAutoInt, passing 1016 and the looked-up
 * entry. It logs the area and the reading, and swaps any result outside 0 to 4094 for -2147482645.
 */
package com.drarotia.launcher.byd.tyre;

import android.support.v4.media.DebugLogHelper;

import com.drarotia.launcher.byd.BydAutoManager;
import com.drarotia.launcher.byd.ac.BYDAutoAcDevice;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;

/**
 * 胎压设备（单例），通过 BydAutoManager 读取各轮胎压值
 */
public class BYDAutoTyreDevice {
    public static BYDAutoTyreDevice instance;
    public BydAutoManager bydManager = null;
    public HashMap<String, Integer> tyrePressureIds = null;

    public static synchronized BYDAutoTyreDevice getInstance() {
        synchronized (BYDAutoAcDevice.class) {
            // Only the first call constructs the object; every later call returns that same
            // instance.
            if (instance == null) {
                instance = new BYDAutoTyreDevice();
            }
        }
        return instance;
    }
    public BYDAutoTyreDevice() {
        bydManager = BydAutoManager.getInstance();
        // Holds the manager's own featureIds map, not a copy, so later changes to that map are
        // seen here.
        tyrePressureIds = bydManager.featureIds;
    }

    /**
     * 通过区域获取胎压值
     *
     * @param area
     * 1     左前胎压
     * 2     右前胎压
     * 3     左后胎压
     * 4     右后胎压
     * @return 胎压值；区域无效或胎压值不在 0~4094 之间时返回 -2147482645
     */
    public final int getTyrePressureValue(int area) {
        DebugLogHelper.logWithNumber("getTyrePressureValue area is: ", area, "BYDAutoTyreDevice");
        int value;
        if (area == 1) {
            value = BydAutoManager.getAutoInt(1016, tyrePressureIds.get("TYRE_PRESSURE_VALUE_LEFT_FRONT"));
        } else if (area == 2) {
            value = BydAutoManager.getAutoInt(1016, tyrePressureIds.get("TYRE_PRESSURE_VALUE_RIGHT_FRONT"));
        } else if (area == 3) {
            value = BydAutoManager.getAutoInt(1016, tyrePressureIds.get("TYRE_PRESSURE_VALUE_LEFT_REAR"));
        } else if (area == 4) {
            value = BydAutoManager.getAutoInt(1016, tyrePressureIds.get("TYRE_PRESSURE_VALUE_RIGHT_REAR"));
        } else {
            // An unknown area such as 0 or 5 returns here, before any read or value log.
            return -2147482645;
        }
        DebugLogHelper.logWithNumber("getTyrePressureValue value is: ", value, "BYDAutoTyreDevice");
        // Both bounds are inclusive: 0 and 4094 pass unchanged, while -1 or 4095 are logged as
        // invalid and replaced.
        if (value < 0 || value > 4094) {
            SentryLogcatAdapter.e("BYDAutoTyreDevice", "The pressure value is invalid!");
            value = -2147482645;
        }

        return value;
    }

}
