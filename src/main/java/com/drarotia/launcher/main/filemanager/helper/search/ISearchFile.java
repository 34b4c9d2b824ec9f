/*
 * Declares the single lookup that each type searcher in this package implements.
 */
package com.drarotia.launcher.main.filemanager.helper.search;

import java.io.File;

public interface ISearchFile<T> {
    T checkFileWithType(File file, boolean dropUnparsed);
}
