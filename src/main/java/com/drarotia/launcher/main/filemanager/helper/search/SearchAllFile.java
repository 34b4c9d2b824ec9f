/*
 * Sorts a file into a type code and builds a file-manager entry for it. Images, videos, apks and
 * mp3 files go to the matching searcher; directories and other files get a plain entry built here.
 * The first try block picks the code from the name and directory status, and the second builds the
 * entry or delegates. The four searcher fields are public and are not set here, so each must be
 * assigned before a file of its type is checked. Otherwise the exception is printed and null is
 * returned.
 */
package com.drarotia.launcher.main.filemanager.helper.search;

import com.drarotia.launcher.main.filemanager.file.BaseFile;
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil;

import java.io.File;

public class SearchAllFile implements ISearchFile<BaseFile> {
    public SearchApk apkSearcher;
    public SearchImage imageSearcher;
    public SearchMusic musicSearcher;
    public SearchVideo videoSearcher;

    /**
     * Wraps the path in a File and returns the same result typed as Object; a null path makes the
     * File constructor throw before any check runs.
     */
    public Object checkFileWithType(String path, boolean dropUnparsed) {
        return checkFileWithType(new File(path), dropUnparsed);
    }

    @Override // com.drarotia.launcher.main.filemanager.helper.search.ISearchFile
    public final BaseFile checkFileWithType(File file, boolean dropUnparsed) {
        // type codes: 0 other, 1 image, 2 video, 3 apk, 4 music, 5 directory
        int typeCode;
        BaseFile baseFile = null;
        if (file == null) {
            return null;
        }
        try {
            String name = file.getName();
            // Directory status is tested first, so a directory whose name looks like an apk still
            // gets code 5; after that the order is apk, mp3, image, video, and the first match
            // wins.
            if (file.isDirectory()) {
                typeCode = 5;
            } else if (FileTypeUtil.isApkFile(name)) {
                typeCode = 3;
            } else {
                // With no dot, lastIndexOf gives -1 and the whole name is compared, so "mp3" alone
                // matches; "song.MP3" yields "MP3", which matches case-insensitively.
                String substring = name.substring(name.lastIndexOf(".") + 1);
                boolean isMp3 = (substring == null || !substring.equalsIgnoreCase("mp3")) ? false : true;
                if (isMp3) {
                    typeCode = 4;
                } else if (FileTypeUtil.isImageFile(name)) {
                    typeCode = 1;
                } else {
                    typeCode = FileTypeUtil.isVideoFile(name) ? 2 : 0;
                }
            }
        } catch (Exception e2) {
            // A failure while classifying falls back to code 0, so a plain entry is still built.
            e2.printStackTrace();
            typeCode = 0;
        }
        try {
            if (typeCode == 0) {
                baseFile = new BaseFile();
                baseFile.name = file.getName();
                // Plain entries keep getPath rather than the absolute path the searchers store,
                // and size carries the type code 0, not a byte count.
                baseFile.path = file.getPath();
                baseFile.directory = file.isDirectory();
                baseFile.selected = file.canRead();
                file.canWrite();
                baseFile.size = 0;
            } else if (typeCode == 1) {
                // Every delegated call passes false for dropUnparsed whatever the caller gave, so
                // an apk that PackageManager cannot parse still returns an entry.
                return this.imageSearcher.checkFileWithType(file, false);
            } else {
                if (typeCode == 2) {
                    return this.videoSearcher.checkFileWithType(file, false);
                }
                if (typeCode == 3) {
                    return this.apkSearcher.checkFileWithType(file, false);
                }
                if (typeCode == 4) {
                    return this.musicSearcher.checkFileWithType(file, false);
                }
                if (typeCode == 5) {
                    baseFile = new BaseFile();
                    baseFile.name = file.getName();
                    baseFile.path = file.getPath();
                    baseFile.directory = file.isDirectory();
                    baseFile.selected = file.canRead();
                    file.canWrite();
                    // Directories get size 5, matching their type code.
                    baseFile.size = 5;
                }
            }
        } catch (Exception e3) {
            // A null searcher or a File error lands here. The result is then null, or the partly
            // filled entry if one was already created.
            e3.printStackTrace();
        }
        return baseFile;
    }
}
