/*
 * Abstract Android Handler subclass with two inner Runnable types for success and failure:
 * FailedRunnable does nothing when run.
 */
package com.drarotia.launcher.main.filemanager.imagescan.file;

import android.os.Handler;

public abstract class CallBack<T, V> extends Handler {

    public class FailedRunnable implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
        }
    }

    public class SucceedRunnable implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
            // throw null raises NullPointerException, so running this always throws.
            throw null;
        }
    }
}
