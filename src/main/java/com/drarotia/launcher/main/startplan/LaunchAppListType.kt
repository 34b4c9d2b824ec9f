/*
 * Gson TypeToken that captures List<LaunchAppBean>, so deserialization keeps the element type
 * despite erasure.
 */
package com.drarotia.launcher.main.startplan

import com.google.gson.reflect.TypeToken

class LaunchAppListType : TypeToken<List<LaunchAppBean>>()
