/*
 * Callback returning passenger and seat-belt status ints for a position index.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * seat belt
 */
public interface BDUIBYDSafeBeltCallback {
    int getPassengerStatus(int position);
    int getSafetyBeltStatus(int position);
}
