package cn.zenrevik.autosdk

import android.content.ComponentName
import android.content.pm.PackageInfo
import android.os.IInterface
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Kuwo chosen as the music player: the launcher binds Kuwo's AutoSdk service, follows its song and sends it play/pause. */
class KuwoMusicCarTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val kuwo = "cn.zenrevik.kwmusiccar"

    /** Kuwo's side of the AIDL; it answers through parcels as a service in another process would. */
    private class KuwoService : IAutoSdkAidlInterface.Stub() {
        val commands = mutableListOf<String>()
        var state = 1
        override fun queryLocalInterface(descriptor: String): IInterface? = null
        override fun getCurrentMusic() = Music().apply { name = "Song of Kuwo"; artist = "Singer K"; album = "Album K" }
        override fun getPlayState() = state
        override fun getDuration() = 61_000
        override fun getTotalTime() = 200_000
        override fun playPrevious() = commands.add("prev")
        override fun next() = commands.add("next")
        override fun pause() = commands.add("pause").also { state = 3 }
        override fun play() = commands.add("play")
        override fun getCurrentPosition() = 0
        override fun getList(): String? = null
        override fun stopPlayback() {}
        override fun playMusic() = false
        override fun clearPlaylist() {}
        override fun getPlayMode() = 0
        override fun seek() {}
    }

    /** Back to the default player, which unbinds Kuwo and stops its poll. */
    @After
    fun defaultPlayer() {
        MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
        shadowOf(Looper.getMainLooper()).idle()
        SPUtils.getInstance().remove("plugin_music_source")
    }

    @Test
    fun theLauncherFollowsKuwoAndPausesIt() {
        // The music receivers and the Kuwo controller start once the privacy agreement is accepted.
        App.getInstance().initAfterAgreement()
        val service = KuwoService()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = kuwo })
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(kuwo, "cn.zenrevik.autosdk.AutoSdkService"), service)
        // The player picker saves the choice; the controller binds Kuwo's service and polls it each second.
        MusicManager.getInstance().setSource(kuwo)
        val state = QQMusicCarController.getInstance().state
        assertTrue(waitFor { state.value?.title == "Song of Kuwo" })
        assertEquals("Singer K", state.value!!.artist.first().singer)
        assertEquals("Album K", state.value!!.album)
        assertEquals(200_000, state.value!!.totalTime)
        assertEquals(2, state.value!!.state)
        // The music widgets' pause goes to Kuwo, and the next poll shows it paused.
        QQMusicCarController.getInstance().doOperation(1)
        assertEquals(listOf("pause"), service.commands)
        assertTrue(waitFor { state.value?.state == 3 })
    }
}
