/*
 * Empty class with no fields or methods.
 */
package com.drarotia.launcher.main.filemanager.imagescan.thread;

public class ThreadPool {
}
