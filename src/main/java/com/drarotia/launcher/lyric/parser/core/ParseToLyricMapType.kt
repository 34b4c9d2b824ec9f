/*
 * Gson type token for a map from strings to strings, used to deserialize such generic maps.
 */
package com.drarotia.launcher.lyric.parser.core

import com.google.gson.reflect.TypeToken

class ParseToLyricMapType : TypeToken<Map<String, String>>()
