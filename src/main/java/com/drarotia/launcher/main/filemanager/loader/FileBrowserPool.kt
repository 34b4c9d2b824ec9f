package com.drarotia.launcher.main.filemanager.loader

import android.os.Handler
import com.drarotia.launcher.main.filemanager.loader.util.LoaderTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue

/**
 * The threads that load the file list's thumbnails: a task runs on the executor and hands its
 * bitmap to the handler's (main) thread. FileManagerListAct builds the single instance.
 */
class FileBrowserPool {

    var executor: ExecutorService? = null
    var handler: Handler? = null

    /** Tasks handed to the executor that haven't started yet. */
    var queue: LinkedBlockingQueue<LoaderTask>? = LinkedBlockingQueue()

    inner class TaskRunnable(private val task: LoaderTask) : Runnable {
        init {
            queue?.add(task)
        }

        override fun run() {
            queue?.remove(task)
            // A row bound to another file before its turn came needs no load.
            if (task.wrapper.isUrlChanged()) return
            val bitmap = try {
                task.loadBitmap()
            } catch (e: Throwable) {
                null
            }
            handler?.post { task.deliver(bitmap) }
        }
    }

    companion object {
        @JvmStatic
        var instance: FileBrowserPool? = null
    }
}
