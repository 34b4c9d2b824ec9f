/*
 * Deletes the entries of one directory that were last modified before the moment the sweep starts.
 * It does not descend into subdirectories, and a non-empty subdirectory stays because File.delete
 * removes only empty ones.
 */
package com.drarotia.launcher.main.filemanager.file;

import java.io.File;

class StaleFileDeleteRunnable implements Runnable {
    private final String dirPath;

    StaleFileDeleteRunnable(String dirPath) {
        this.dirPath = dirPath;
    }

    @Override
    public final void run() {
        // Any exception, such as a null listing, silently ends the sweep.
        try {
            File dir = new File(dirPath);
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                long last = System.currentTimeMillis();
                for (File file : files) {
                    if (file.lastModified() < last) {
                        file.delete();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
