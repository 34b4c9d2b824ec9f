/*
 * Exposes one mutable, top-level action list, compiled into the JVM class AMapBeanKt so Java
 * callers can reach it.
 */
@file:JvmName("AMapBeanKt")

package com.drarotia.launcher.map

val amapActions = arrayListOf("AUTONAVI_STANDARD_BROADCAST_SEND")//广播类型action
