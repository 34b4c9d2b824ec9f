/*
 * Single-method callback returning an int maintenance value for a page index.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * maintenance
 */
public interface BDUIBYDInstrumentCallback {
    int getMaintenanceInfo(int pageIndex);
}
