/*
 * Defers binding the wallpaper adapter until the RecyclerView's first global layout pass, then
 * unregisters itself so the binding runs once per registration.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class GlobalLayoutBinder(val recyclerView: RecyclerView, val fragment: TabMineFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.bindAdapter(fragment.binding, fragment.adapterMineWallpaper)
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
