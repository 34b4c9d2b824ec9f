/*
 * Holds two public int fields, a tag count and a tag index, with no behavior.
 */
package com.drarotia.launcher.main.filemanager.mode;

/**
 * 图片标签
 */
public class ImageTagFactory {

    public int tagCount;
    public int tagIndex;

}
