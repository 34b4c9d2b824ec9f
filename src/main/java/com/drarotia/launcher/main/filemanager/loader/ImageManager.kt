package com.drarotia.launcher.main.filemanager.loader

import android.content.Context
import com.drarotia.launcher.main.filemanager.loader.util.LoaderSettings

/**
 * Holds the thumbnail loader's settings for one file list.
 */
class ImageManager(val context: Context, val settings: LoaderSettings)
