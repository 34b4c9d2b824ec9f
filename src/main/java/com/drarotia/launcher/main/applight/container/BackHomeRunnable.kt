package com.drarotia.launcher.main.applight.container

import com.blankj.utilcode.util.BusUtils

object BackHomeRunnable : Runnable {

    override fun run() {
        // Notifies the BusUtils subscribers registered under the "key_back_home" tag.
        BusUtils.post("key_back_home")
    }
}
