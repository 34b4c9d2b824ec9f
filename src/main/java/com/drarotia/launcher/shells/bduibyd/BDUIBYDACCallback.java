/*
 * Air-conditioning callback: int getters for state, cycle mode, temperatures and wind level, plus
 * open, close and setters.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * aircondition
 */
public interface BDUIBYDACCallback {
    int getAcCycleMode();
    int getAcState();
    int getDeputyTemperature();
    int getMainTemperature();
    int getWinLevel();
    boolean closeAc();
    boolean openAc();
    void setTemperature(int temArea, int temp);
    void setWinLevel(int value);
}
