package com.drarotia.launcher.main.settings.widget

@JvmField
val plans = arrayListOf<Any>()
