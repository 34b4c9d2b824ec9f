package androidx.core.content.res

import com.drarotia.launcher.themes.shadow.service.IRequestDataCallback

/**
 * Project helper called by themes/shadow/service/http/RequestDispatcher: the
 * main-thread task that it posts for a plugin's request of type 5 (its second argument). What that
 * request returns is shown by no file here, so the task answers the plugin as the dispatcher answers
 * a request it can't serve ("error_callback"), which the plugin gets instead of waiting for ever.
 */
class ErrorCallbackRunnable(private val dataType: Int, private val case: Int, private val callback: IRequestDataCallback) : Runnable {

    override fun run() {
        callback.onDataReceived(dataType, "error_callback".encodeToByteArray())
    }
}
