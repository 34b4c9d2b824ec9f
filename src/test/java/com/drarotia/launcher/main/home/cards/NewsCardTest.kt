package com.drarotia.launcher.main.home.cards

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.main.home.plugins1.news.PluginNews4x2Fragment
import com.drarotia.launcher.main.home.plugins1.news.PluginNews5x3Fragment
import com.drarotia.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The news cards of the WeTap home (type 17 is 4x2, type 2 is 5x3), each as ConfigPluginContainer adds it. */
class NewsCardTest : AppTestBase() {

    @Test
    fun newsCardShowsTheServersHeadlinesRanked() {
        val rows = rowsOf(show(PluginNews4x2Fragment(), ViewGroup.LayoutParams.MATCH_PARENT), 5)
        // The card asks for Toutiao's list: the server's five tech stories, numbered, with label and views.
        assertEquals((1..5).map { "$it Tech story $it Tech ${it * 3}k" },
            rows.map { it.joinToString(" ") })
    }

    @Test
    fun aCardShorterThanTheListShowsTheRowsThatFit() {
        // A row is 31dp: a 4x2 card 100dp high has room for three headlines.
        val rows = rowsOf(show(PluginNews4x2Fragment(), 100), 3)
        assertEquals(listOf("Tech story 1", "Tech story 2", "Tech story 3"), rows.map { it[1] })
        // The 5x3 card counts its rows along its height: 100dp also gives three.
        assertEquals(3, rowsOf(show(PluginNews5x3Fragment(), 100), 3).size)
    }

    /** Adds [card] as the home adds it, in a cell of [size] dp (or the whole screen). */
    private fun show(card: Fragment, size: Int): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val px = if (size > 0) (size * activity.resources.displayMetrics.density).toInt() else size
        val cell = FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(FrameLayout(activity).apply { addView(cell, ViewGroup.LayoutParams(px, px)) })
        activity.supportFragmentManager.beginTransaction().add(cell.id, card).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return card
    }

    /** The texts of the shown rows: rank, title, label, views. */
    private fun rowsOf(card: Fragment, count: Int): List<List<String>> {
        val list = card.requireView().findViewById<RecyclerView>(R.id.content)!!
        assertTrue("the card shows $count rows", waitFor { list.adapter?.itemCount == count && list.childCount == count })
        return (0 until list.childCount).map { i ->
            listOf(R.id.num, R.id.title, R.id.label, R.id.count).map { list.getChildAt(i).findViewById<TextView>(it)!!.text.toString() }
        }
    }
}
