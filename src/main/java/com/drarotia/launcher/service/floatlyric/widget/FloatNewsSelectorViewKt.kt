/*
 * Keeps one popup reference shared by all news selector views.
 */
@file:JvmName("FloatNewsSelectorViewKt")

package com.drarotia.launcher.service.floatlyric.widget

import com.drarotia.launcher.main.widgets.CommonPopupWindow

internal var popupWindow: CommonPopupWindow? = null
