/*
 * Top-level holder for the popup most recently opened by the selector.
 */
@file:JvmName("NewsTheme1SelectorViewKt")

package com.drarotia.launcher.service.plugin.builtin.news.theme1

import com.drarotia.launcher.main.widgets.CommonPopupWindow

var currentPopup: CommonPopupWindow? = null
