/*
 * Empty interface with no methods; BasicFileManager implements it.
 */
package com.drarotia.launcher.main.filemanager.cache;

public interface FileManager {
}
