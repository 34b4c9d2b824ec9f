/*
 * Empty class used as the value type in FileTypeManager's extension map.
 */
package com.drarotia.launcher.main.filemanager.imagescan.file;

public class FileType {
}
