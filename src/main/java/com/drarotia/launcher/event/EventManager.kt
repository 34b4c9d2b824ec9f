/*
 * Sends each analytics event to both Umeng and TalkingData using the application instance, logging
 * it first. Every call catches any Throwable and only prints its stack trace, so tracking never
 * throws to the caller.
 */
package com.drarotia.launcher.event

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent

object EventManager {

    fun trackComplexEvent(event: String, properties: Map<String, Any>) {
        try {
            LogUtils.d("onComplexEvent: $event, $properties")
            MobclickAgent.onEventObject(App.getInstance(), event, properties)
            TalkingDataSDK.onEvent(App.getInstance(), event, properties)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun onSimpleEvent(event: String, map: Map<String, Any>? = null) {
        try {
            LogUtils.d("onSimpleEvent: $event, $map")
            // A null or empty map uses Umeng's event call without attributes, while TalkingData
            // still receives the map as given, which may be null.
            if (map.isNullOrEmpty()) {
                MobclickAgent.onEvent(App.getInstance(), event)
            } else {
                MobclickAgent.onEventObject(App.getInstance(), event, map)
            }
            TalkingDataSDK.onEvent(App.getInstance(), event, map)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

}
