package com.drarotia.launcher.shadow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.drarotia.launcher.App

/**
 * A top-level delegate keeps a single store per process for this file.
 */
private val Context.themeGoodsDetailStore: DataStore<ThemeGoodsDetail> by dataStore(
    fileName = "theme-detail.pb",
    serializer = ThemeGoodsDetailSerializer
)

/**
 * Gives App callers access, since the Context extension is private.
 */
val App.themeGoodsDetailStore: DataStore<ThemeGoodsDetail>
    get() = (this as Context).themeGoodsDetailStore
