/*
 * Returns an entry with name, absolute path, directory flag and readability for an image name. It
 * returns null for null input, a non-image name, or any exception, which is printed.
 */
package com.drarotia.launcher.main.filemanager.helper.search;

import com.drarotia.launcher.main.filemanager.file.BaseFile;
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil;

import java.io.File;

/**
 * Builds entries for names FileTypeUtil accepts as images, with type code 1; dropUnparsed is ignored.
 */
public class SearchImage implements ISearchFile<BaseFile> {
    /**
     * Wraps the path in a File; a null path makes the File constructor throw NullPointerException
     * outside the try.
     */
    public Object checkFileWithType(String path, boolean dropUnparsed) {
        return checkFileWithType(new File(path), dropUnparsed);
    }

    @Override // com.drarotia.launcher.main.filemanager.helper.search.ISearchFile
    public final BaseFile checkFileWithType(File file, boolean dropUnparsed) {
        try {
            if (file == null) {
                return null;
            }
            if (FileTypeUtil.isImageFile(file.getName())) {
                BaseFile baseFile = new BaseFile();
                baseFile.name = file.getName();
                baseFile.path = file.getAbsolutePath();
                baseFile.directory = file.isDirectory();
                // size carries the type code, not a byte count, as in the other searchers.
                baseFile.size = 1;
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
