/*
 * Callback returning tire pressure and tire state ints for each position.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * tire management
 */
public interface BDUIBYDTireCallback {
    int getTirePressure(int tirePosition);
    int getTireState(int tirePosition);
}
