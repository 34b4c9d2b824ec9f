/*
 * Reduces a path to its last segment and, in portrait orientation, passes it with a "bsp_" prefix
 * to StringConcatHelpers.concat.
 */
package com.drarotia.launcher.main.filemanager.imagescan.file;

import android.sun.security.ec.StringConcatHelpers;

import com.blankj.utilcode.util.ScreenUtils;

public class FileUtils {

    public interface LoadingCallBack {
    }

    public static String formatFileName(String str) {
        String[] split;
        String prefixed;
        // str must not be null. A trailing slash drops the empty last piece, so "a/b/" gives "b",
        // but a string made only of slashes splits to an empty array and the index throws.
        if (str.contains("/")) {
            split = str.split("/");
            str = split[split.length - 1];
        }
        if (!ScreenUtils.isPortrait()) {
            return str;
        }
        // In portrait, "bsp_" and the name go to StringConcatHelpers.concat.
        prefixed = StringConcatHelpers.concat("bsp_", str, "");
        return prefixed;
    }
}
