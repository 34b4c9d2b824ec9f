/*
 * Callback supplying two ints: accelerate deepness and speed.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * speed
 */
public interface BDUIBYDSpeedCallback {
    int getAccelerateDeepness();
    int getSpeed();
}
