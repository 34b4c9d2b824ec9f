package com.drarotia.launcher.service.music

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The music player the music widgets follow: MusicManager.source, saved as plugin_music_source. */
class MusicSourceTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val music get() = MusicManager.getInstance()
    private val qqMusic = "com.tencent.qqmusiccar"
    private val kugou = "com.kugou.android"

    /** blankj's SPUtils keeps its preferences object across tests. */
    @After
    fun forgetSource() {
        SPUtils.getInstance().remove("plugin_music_source")
    }

    @Test
    fun theChosenPlayerStaysUntilItIsUninstalled() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = kugou })
        // The player picker saves the choice; the next start reads it back.
        music.setSource(kugou)
        assertEquals(kugou, MusicManager().currentSource)
        // Android removes the app and tells the launcher.
        shadowOf(app.packageManager).removePackage(kugou)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$kugou")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(qqMusic, music.source.value)
        assertEquals(qqMusic, SPUtils.getInstance().getString("plugin_music_source"))
    }

    /** What a start reads (a new MusicManager, as a new process has). */
    @Test
    fun qqMusicByDefaultAndTheRadioNeedsNoApp() {
        assertEquals(qqMusic, MusicManager().currentSource)
        SPUtils.getInstance().put("plugin_music_source", "com.buding.radio")
        assertEquals("com.buding.radio", MusicManager().currentSource)
        // A saved player that is not installed gives way to QQ Music, which is saved.
        SPUtils.getInstance().put("plugin_music_source", kugou)
        assertEquals(qqMusic, MusicManager().currentSource)
        assertEquals(qqMusic, SPUtils.getInstance().getString("plugin_music_source"))
    }
}
