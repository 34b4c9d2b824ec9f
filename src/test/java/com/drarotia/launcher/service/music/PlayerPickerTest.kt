/*
 * Installs a labelled package, opens the music app picker through its route, finds the nested
 * PluginAppSelectFragment and taps its only row. The test then checks that the tapped package
 * becomes MusicManager's source, is saved as plugin_music_source, and that the picker's activity
 * finishes. The @After step resets the source and removes the saved keys so the next test starts
 * from the default.
 */
package com.drarotia.launcher.service.music

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.launch
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player picker a music card opens: the server's music apps, the one tapped kept as the music source. */
class PlayerPickerTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val musicCard = "com.example.plugin.musiccard"

    @After
    fun processEnds() {
        // Back to the default player (observers of the source outlive the test, so no null).
        MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
        // setSource saves the source, so the key is removed after it; a new MusicManager then
        // reads no saved choice.
        SPUtils.getInstance().remove("plugin_music_source")
        SPUtils.getInstance().remove("music")
    }

    @Test
    fun theTappedInstalledPlayerBecomesTheMusicSource() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = musicCard
            // The row's text comes from this nonLocalizedLabel, which is why the test expects
            // "Music Card".
            applicationInfo = ApplicationInfo().apply { packageName = musicCard; nonLocalizedLabel = "Music Card" }
        })
        val list = openPicker()
        // Rows are bound after the list loads, so the test polls until the RecyclerView has
        // children.
        assertTrue("music apps listed", waitFor { rows(list).isNotEmpty() })
        assertEquals(listOf("Music Card"), rows(list).map { it.second })

        letTapWindowPass()
        // single() fails the test if more than one row is shown.
        rows(list).single().first.performClick()
        assertEquals(musicCard, MusicManager.getInstance().source.value)
        assertEquals(musicCard, SPUtils.getInstance().getString("plugin_music_source"))
        // openPicker put its activity last in started, so last() is the picker's host.
        assertTrue("the picker closes", started.last().get().isFinishing)
    }

    /** The route the music cards open (Music5x1x01Element's app switch), in the activity it starts. */
    private fun openPicker(): RecyclerView {
        app.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply { putString("key_type", "music") })
        val activity = launch(shadowOf(app).nextStartedActivity, started) as FragmentActivity
        // Walks the fragment tree one level at a time: top-level fragments, then all their
        // children, ending when a level is empty. first() takes the shallowest match, or throws if
        // none exists.
        val picker = generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<PluginAppSelectFragment>().first()
        return (picker as Fragment).requireView().findViewById<RecyclerView>(R.id.content)!!
    }

    /** The rows on screen, each with the app name it shows. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .map { it to it.findViewById<TextView>(R.id.name)!!.text.toString() }
}
