package com.google.protobuf

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils

/**
 * Short-named project helper: stores a preference and tells the bus subscribers of [busTag].
 */
object a_2 {

    @JvmStatic
    fun v(key: kotlin.String, value: kotlin.String, busTag: kotlin.String) {
        SPUtils.getInstance().put(key, value)
        BusUtils.post(busTag)
    }
}
