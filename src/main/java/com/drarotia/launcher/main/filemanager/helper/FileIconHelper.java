package com.drarotia.launcher.main.filemanager.helper;

/**
 * An empty helper class with no fields or methods.
 */
public class FileIconHelper {
}
