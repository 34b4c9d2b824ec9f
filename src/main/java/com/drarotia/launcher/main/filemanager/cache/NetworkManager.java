package com.drarotia.launcher.main.filemanager.cache;

/**
 * A marker interface with no methods.
 */
public interface NetworkManager {
}
