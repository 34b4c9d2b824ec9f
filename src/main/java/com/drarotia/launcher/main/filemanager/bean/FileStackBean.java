/*
 * Holds a single mutable list position and has no behaviour.
 */
package com.drarotia.launcher.main.filemanager.bean;

public class FileStackBean {

    public int position;

}
