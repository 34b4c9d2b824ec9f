/*
 * Declares a CustomViewFlipper subclass whose constructor passes two nulls.
 */
package com.drarotia.launcher.main.widgets

import com.drarotia.launcher.main.widgets.text.CustomViewFlipper

class MarqueePluginApp protected constructor() : CustomViewFlipper(null, null)
