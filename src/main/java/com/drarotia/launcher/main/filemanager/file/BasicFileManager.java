/*
 * Implements the empty FileManager interface and adds no members.
 */
package com.drarotia.launcher.main.filemanager.file;

import com.drarotia.launcher.main.filemanager.cache.FileManager;

public class BasicFileManager implements FileManager {
}
