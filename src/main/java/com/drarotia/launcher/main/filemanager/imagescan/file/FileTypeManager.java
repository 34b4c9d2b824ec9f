/*
 * Builds a raw HashMap in a static initializer when the class is first initialized. The map links
 * lowercase extensions for images, audio, video and apk to FileType values.
 */
package com.drarotia.launcher.main.filemanager.imagescan.file;

import java.util.HashMap;

public class FileTypeManager {
    static {
        // Keys carry no leading dot. Each key gets its own new FileType instance, so no two keys
        // share a value object.
        HashMap hashMap = new HashMap();
        hashMap.put("png", new FileType());
        hashMap.put("pnz", new FileType());
        hashMap.put("jpg", new FileType());
        hashMap.put("jpe", new FileType());
        hashMap.put("jpeg", new FileType());
        hashMap.put("jpz", new FileType());
        hashMap.put("bmp", new FileType());
        hashMap.put("gif", new FileType());
        hashMap.put("mp3", new FileType());
        hashMap.put("mp2", new FileType());
        hashMap.put("m4a", new FileType());
        hashMap.put("mp4", new FileType());
        hashMap.put("mpg4", new FileType());
        hashMap.put("avi", new FileType());
        hashMap.put("3gp", new FileType());
        hashMap.put("wmv", new FileType());
        hashMap.put("mov", new FileType());
        hashMap.put("rmvb", new FileType());
        hashMap.put("mkv", new FileType());
        hashMap.put("apk", new FileType());
    }
}
