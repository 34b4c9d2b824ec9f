package com.drarotia.launcher.main.utils

import com.blankj.utilcode.util.EncryptUtils

/**
 * Request signing for the cleanup-configuration service (CalvatixService).
 */
object CalvatixUtils {

    /**
     * Adds the request time and the signature to [params] in place: "sign" is the MD5 of the
     * other entries as key=value pairs, sorted by key and joined with '&'.
     */
    fun signParams(params: MutableMap<String, String>) {
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        val plain = params.filterKeys { it != "sign" }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        params["sign"] = EncryptUtils.encryptMD5ToString(plain).lowercase()
    }
}
