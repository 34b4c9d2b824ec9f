/*
 * Implements NetworkManager but declares no fields or methods of its own.
 */
package com.drarotia.launcher.main.filemanager.network;

import com.drarotia.launcher.main.filemanager.cache.NetworkManager;

public class UrlNetworkManager implements NetworkManager {
}
