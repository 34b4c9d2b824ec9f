/*
 * One search suggestion keyword, retained by @Keep through code shrinking.
 */
package com.drarotia.launcher.service.search

import androidx.annotation.Keep

@Keep
data class Suggestions(var keyword:String)
