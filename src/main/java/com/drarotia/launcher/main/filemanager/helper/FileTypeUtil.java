/*
 * Classifies paths as video, image or APK by the text after the last dot, ignoring case. It also
 * picks recent video paths from a directory according to screen orientation.
 */
package com.drarotia.launcher.main.filemanager.helper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileTypeUtil {

    public static boolean isVideoFile(String path) {
        // With no dot, lastIndexOf gives -1 and the whole path is compared, so a bare name "mp4"
        // counts as video; "/a.b/clip" yields "b/clip" and fails.
        String _lowercaseName = path.substring(path.lastIndexOf(".") + 1);
        if (_lowercaseName != null) {
            if (_lowercaseName.equalsIgnoreCase("mp4") || _lowercaseName.equalsIgnoreCase("avi") || _lowercaseName.equalsIgnoreCase("rmvb") || _lowercaseName.equalsIgnoreCase("mkv") || _lowercaseName.equalsIgnoreCase("mov"))
                return true;
        }
        return false;
    }

    public static boolean isImageFile(String path) {
        String _lowercaseName = path.substring(path.lastIndexOf(".") + 1);
        if (_lowercaseName != null) {
            // Like jpg, png and gif, the extensions jpeg and webp match ignoring case.
            if (_lowercaseName.equalsIgnoreCase("jpg") || _lowercaseName.equalsIgnoreCase("png") || _lowercaseName.equalsIgnoreCase("gif") || _lowercaseName.equalsIgnoreCase("jpeg") || _lowercaseName.equalsIgnoreCase("webp"))
                return true;
        }
        return false;
    }

    public static boolean isApkFile(String path) {
        String _lowercaseName = path.substring(path.lastIndexOf(".") + 1);
        if (_lowercaseName != null) {
            if (_lowercaseName.equalsIgnoreCase("apk"))
                return true;
        }
        return false;

    }

    /**
     * Returns the paths of at most 30 videos in the directory, newest listed first;
     * in portrait only "bsp_" prefixed files are taken, otherwise only the others.
     */
    public static List<String> getRecentVideoPaths(String parent) {
        // Files arrive in the listing order of FileUtils.listFilesInDir, and the order of the
        // result depends on it.
        List<File> targetFileList = FileUtils.listFilesInDir(parent);
        List<String> pathList = new ArrayList<>();
        List<String> results = pathList;
        for (File f: targetFileList) {
            if (isVideoFile(f.getPath())) {
                if (ScreenUtils.isPortrait()) {
                    if (f.getName().startsWith("bsp_"))
                        pathList.add(f.getPath());
                } else {
                    if (!f.getName().startsWith("bsp_"))
                        pathList.add(f.getPath());
                }
            }
        }
        // Keeps the last 30 matches in listing order: with 45 matches, indices 15 to 44 survive
        // and are returned as 44 down to 15.
        if (pathList.size() > 30) {
            results = pathList.subList(pathList.size() - 30, pathList.size());
        }
        // results may be a subList view, so reversing it also reorders that tail of pathList.
        Collections.reverse(results);
        return results;
    }
}
