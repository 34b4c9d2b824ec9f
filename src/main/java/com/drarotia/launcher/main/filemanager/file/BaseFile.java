/*
 * Plain record describing one file-manager entry. Its natural order puts directories before files
 * and sorts each group by name.
 */
package com.drarotia.launcher.main.filemanager.file;

import android.graphics.drawable.Drawable;

public class BaseFile implements Comparable {
    public int kind;                //媒体类型
    public String name;
    public int size;
    public String path;             //文件或目录的路径
    public String mimeType;         //媒体的格式
    public boolean directory;
    public Drawable icon;
    public String extension;
    public boolean selected;
    public boolean checked;
    public boolean pinned;          //置顶或收藏

    @Override
    public int compareTo(Object o) {
        BaseFile that = (BaseFile) o;
        // directories first, then by name
        if (this.directory && !that.directory) return -1;
        // Within the same kind, names are compared with String.compareTo, which is case-sensitive,
        // so "B" precedes "a"; a null name throws.
        if (this.directory == that.directory) return this.name.compareTo(that.name);
        return 1;
    }
}
