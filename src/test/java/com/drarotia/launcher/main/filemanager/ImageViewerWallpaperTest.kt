package com.drarotia.launcher.main.filemanager

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitForValue
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.drarotia.launcher.databinding.LayoutImageBrowserDownFloatFrameBinding
import com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The image viewer's "set as wallpaper" (/image/watcher). */
class ImageViewerWallpaperTest : AppTestBase() {

    @Test
    fun aPictureSetFromTheViewerBecomesTheHomesWallpaper() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher shows a wallpaper before the viewer opens (the theme's start loads it).
        WallpaperService.getInstance().loadWallpaper()
        waitForValue { WallpaperService.getInstance().currentWallpaper.value }
        // The set button asks for the storage permission first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = File(app.filesDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The bundle the file manager opens a picture with.
        navigationV2(app, "drarotia://launcher/image/watcher", Bundle().apply {
            putParcelable("my_file", MyFile(photo.path))
            putString("mount_path", app.filesDir.path)
            putInt("file_type", 1)
            putInt("scan_file_way", 0)
        })
        val intent = shadowOf(app).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
        val viewer = waitForValue { host.supportFragmentManager.fragments.firstOrNull { it is ImageWatcherFragment } as ImageWatcherFragment? }
        val page = LayoutImageBrowserDownFloatFrameBinding.bind(viewer.rootView)
        // The viewer offers the picture once it has checked its size.
        waitForValue { page.setWallpaperView.buttonClickListener }
        tap(page.setWallpaperView.binding.setWallpaper)
        val current = waitForValue { WallpaperService.getInstance().currentWallpaper.value?.item?.takeIf { it.image.url == Uri.fromFile(photo).toString() } }
        assertEquals((-Math.abs(photo.path.hashCode())).toString(), current.id)
        // Once set, the viewer's set bar goes.
        waitForValue { page.setWallpaperBottom.takeIf { it.visibility == View.GONE } }
    }
}
