/*
 * Gives each Application one preferences DataStore, stored as "language_settings", holding
 * AppLocaleManager's language tag.
 */
@file:JvmName("AppLocaleManagerKt")

package com.drarotia.launcher.language

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Application.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "language_settings"
)
