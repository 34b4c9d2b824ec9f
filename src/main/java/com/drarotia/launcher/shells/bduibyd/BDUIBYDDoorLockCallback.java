/*
 * Single-method callback returning an int lock status for a door position.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * door lock
 */
public interface BDUIBYDDoorLockCallback {
    int getDoorLockStatus(int doorPosition);
}
