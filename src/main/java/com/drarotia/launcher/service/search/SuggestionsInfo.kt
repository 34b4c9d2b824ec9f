/*
 * Wraps a list of Suggestions, retained by @Keep through code shrinking.
 */
package com.drarotia.launcher.service.search

import androidx.annotation.Keep

@Keep
data class SuggestionsInfo(var list:List<Suggestions>)
