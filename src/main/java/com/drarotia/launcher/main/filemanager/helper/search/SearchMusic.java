/*
 * Returns an entry with name, absolute path, directory flag and readability when the name ends in
 * an mp3 extension. Otherwise it returns null, and any exception is printed before null is
 * returned.
 */
package com.drarotia.launcher.main.filemanager.helper.search;

import com.drarotia.launcher.main.filemanager.file.BaseFile;

import java.io.File;

/**
 * Builds entries only for the mp3 extension, compared case-insensitively, with type code 4; dropUnparsed is
 * ignored.
 */
public class SearchMusic implements ISearchFile<BaseFile> {
    /**
     * Wraps the path in a File; a null path throws from the File constructor before the null
     * check.
     */
    public Object checkFileWithType(String path, boolean dropUnparsed) {
        return checkFileWithType(new File(path), dropUnparsed);
    }

    @Override // com.drarotia.launcher.main.filemanager.helper.search.ISearchFile
    public final BaseFile checkFileWithType(File file, boolean dropUnparsed) {
        if (file == null) {
            return null;
        }
        try {
            int lastIndexOf = file.getName().lastIndexOf(".");
            // Only the text after the last dot counts: "a.mp3.bak" yields "bak" and is rejected,
            // while a name with no dot is compared whole.
            String substring = file.getName().substring(lastIndexOf + 1);
            if ((substring != null && substring.equalsIgnoreCase("mp3")) ? true : false) {
                BaseFile baseFile = new BaseFile();
                baseFile.name = file.getName();
                baseFile.path = file.getAbsolutePath();
                baseFile.directory = file.isDirectory();
                // size carries the type code, not a byte count.
                baseFile.size = 4;
                baseFile.selected = file.canRead();
                file.canWrite();
                return baseFile;
            }
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
