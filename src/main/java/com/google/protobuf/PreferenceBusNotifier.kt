package com.google.protobuf

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils

/**
 * Project helper: stores a preference and tells the bus subscribers of [busTag].
 */
object PreferenceBusNotifier {

    @JvmStatic
    fun putAndPost(key: kotlin.String, value: kotlin.String, busTag: kotlin.String) {
        SPUtils.getInstance().put(key, value)
        BusUtils.post(busTag)
    }
}
