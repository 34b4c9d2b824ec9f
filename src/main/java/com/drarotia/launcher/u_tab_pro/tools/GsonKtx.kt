/*
 * A Gson extension that parses JSON into the reified type T through a TypeToken, so generic
 * arguments are kept. Malformed JSON is logged and returns null.
 */
package com.drarotia.launcher.u_tab_pro.tools

import android.sun.security.ec.MessageBuilder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.drarotia.launcher.alipay.ErrorLogger

inline fun <reified T> Gson.safeParse(json: String): T? = try {
    fromJson(json, object : TypeToken<T>() {}.type)
} catch (e: JsonSyntaxException) {
    ErrorLogger.logError(e, MessageBuilder.create("==数据解析失败=="), "==", "gson")
    null
}
