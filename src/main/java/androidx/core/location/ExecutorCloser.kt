package androidx.core.location

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Project helper called by main/home/carplay/music/BridgeUtils.closeClient:
 * closes an ExecutorService the way AutoCloseable.close does for it (shutdown, then wait until
 * every task has finished; an interrupt while waiting stops the tasks and is passed on).
 */
object ExecutorCloser {

    @JvmStatic
    fun close(executor: ExecutorService) {
        executor.shutdown()
        var interrupted = false
        while (!executor.isTerminated) {
            try {
                executor.awaitTermination(1, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                if (!interrupted) {
                    executor.shutdownNow()
                    interrupted = true
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}
