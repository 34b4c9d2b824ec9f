/*
 * Creates daemon threads at priority 3 that all share one fixed name, returning null instead of a
 * thread when the task is null.
 */
package com.drarotia.launcher.main.filemanager.imagescan.thread;

import java.util.concurrent.ThreadFactory;

class ThreadPoolFactory implements ThreadFactory {
    ThreadPoolFactory() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        if (runnable != null) {
            Thread thread = new Thread(runnable);
            thread.setPriority(3);
            thread.setName("acme-thread-pool-1");
            // Daemon threads do not keep the JVM running once other threads finish.
            thread.setDaemon(true);
            return thread;
        }
        return null;
    }
}
