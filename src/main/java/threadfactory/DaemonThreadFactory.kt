/*
 * Creates threads for an executor that all share one name and the given daemon flag.
 */
package threadfactory

import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(val threadName: String, val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, threadName)
        thread.isDaemon = daemon
        return thread
    }
}
