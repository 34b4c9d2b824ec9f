/*
 * Gives access to a typed DataStore of ThemeGoodsDetail, stored in theme-detail.pb and encoded by
 * ThemeGoodsDetailSerializer, through App extension functions.
 */
package com.drarotia.launcher.shadow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.drarotia.launcher.App
import com.sf.base.Theme.ThemeGoodsDetail

private val Context.themeGoodsDetailStore: DataStore<ThemeGoodsDetail> by dataStore(
    fileName = "theme-detail.pb",
    serializer = ThemeGoodsDetailSerializer
)

/**
 * The cast reaches the private Context extension, so both getters return the one delegated store.
 */
fun App.getThemeGoodsDetailStore(): DataStore<ThemeGoodsDetail> = (this as Context).themeGoodsDetailStore

/**
 * The same store, under the second name its callers use.
 */
fun App.getThemeGoodsDetailStore2(): DataStore<ThemeGoodsDetail> = getThemeGoodsDetailStore()
