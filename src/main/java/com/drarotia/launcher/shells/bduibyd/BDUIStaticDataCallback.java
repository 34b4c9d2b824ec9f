/*
 * Callback for static car data: driving ranges, percentages, consumption values, mileage, total
 * time, VIN, and per-door and per-window state ints. Its methods mirror getters of the same names
 * on BDBydClient.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * static car information
 */
public interface BDUIStaticDataCallback {
    int getAutoSystemState();
    float getBatteryPercent();
    int getDoorState(int door);
    int getElecDrivingRangeValue();
    int getFuelDrivingRangeValue();
    float getFuelPercent();
    float getLastElecConPHMValue();
    float getLastFuelConPHMValue();
    int getTotalMileage();
    int getTotalTime();
    String getVin();
    int getWindowOpenPercent(int windowPos);
    int getWindowState(int windowPos);
}
