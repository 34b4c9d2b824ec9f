/*
 * Saves the fragment's wallpaper settings on the IO dispatcher, then on the main thread returns a
 * result to the calling activity and finishes it. The activity is only finished when the save
 * reports success. The flag carrying that outcome starts false, so a failed save leaves the screen
 * open.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ThemeMusicReplaceWallpaperFragment.saveAndFinish() {
    val isSave = Ref.BooleanRef()
    withContext(Dispatchers.IO) {
        getThemeWallpaperMisc().let {
            isSave.element = viewModel.saveSingleWallpaper(this, it)
        }
    }
    withContext(Dispatchers.Main) {
        // On success, hand the element source and target view back to the caller and close the screen
        if (isSave.element) {
            val source = elementSourceBean
            val extras = Bundle()
            extras.putParcelable("element_source_bean", source)
            // A missing arguments bundle or key sends target_view_id as 0.
            extras.putInt("target_view_id", arguments?.getInt("target_view_id") ?: 0)
            val intent = Intent()
            val bundle = Bundle()
            bundle.putAll(extras)
            intent.putExtras(bundle)
            // -1 is Activity.RESULT_OK.
            requireActivity().setResult(-1, intent)
            requireActivity().finish()
        }
    }
}
