/*
 * Enumerates four Alipay authorization kinds, and no member carries extra data.
 */
package com.drarotia.launcher.alipay

enum class AlipayAuthEnum {
    Scan,
    AuthInfo,
    WeatherAuth,
    ForestAuth
}
