/*
 * Covers the store's search page and its result page, each opened as a route into an activity kept
 * in started. searchPage clears the stored history before each test. search types a word, taps
 * search and then empties the started-activity queue, so the result page that a search asks for is
 * never built. chips and chip read the words from a flow layout's children, and ids reads the
 * wallpaper ids a paging adapter has loaded.
 */
package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFlowlayoutBinding
import com.drarotia.launcher.databinding.LayoutFragmentSerarchBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.main.themestore.v2.search.SearchFragment
import com.drarotia.launcher.main.themestore.v2.search.SearchResultFragment
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store's search (/search): suggestions, the search history (SP "stringList"), and the results' tabs (/search/result). */
class StoreSearchTest : AppTestBase() {

    @Test
    fun searchedWordsAreKeptOnceAndDeletedOneByOneOrAll() {
        val page = searchPage()
        // The server's suggestions are offered; a tapped one fills the input.
        assertTrue(settled { chips(page.flowWant).size == 6 })
        assertEquals(listOf("sunset", "city night", "sports car", "anime", "minimal", "nature"), chips(page.flowWant))
        tap(chip(page.flowWant, "city night").tvTag)
        assertEquals("city night", page.etInput.text.toString())
        search(page, "city night")
        search(page, "sunset")
        search(page, "city night")
        // Three searches leave two words: the repeat of "city night" is kept once and moved to the
        // front, giving city night then sunset.
        assertEquals(listOf("city night", "sunset"), chips(page.flow))
        // Delete mode: each word gets its close icon; one word goes.
        tap(page.ivDelete)
        tap(chip(page.flow, "city night").ivClose)
        assertEquals(listOf("sunset"), chips(page.flow))
        // The stored history is each word followed by a comma, so one word is kept as "sunset,".
        assertEquals("sunset,", SPUtils.getInstance().getString("stringList"))
        // Delete all empties the history and hides its title.
        tap(page.tvAllDelete)
        assertEquals(emptyList<String>(), chips(page.flow))
        assertEquals(View.GONE, page.tvSearchHistory.visibility)
        // After delete all, the stored value is the empty string.
        assertEquals("", SPUtils.getInstance().getString("stringList"))
    }

    @Test
    fun aClearedHistoryStaysClearedAfterTheNextSearch() {
        val page = searchPage()
        search(page, "sunset")
        tap(page.ivDelete)
        tap(page.tvAllDelete)
        search(page, "anime")
        // Only the new word is listed, so words cleared before the search do not come back.
        assertEquals(listOf("anime"), chips(page.flow))
        assertEquals("anime,", SPUtils.getInstance().getString("stringList"))
    }

    @Test
    fun theResultsWallpaperTabListsTheMatchingStaticWallpapers() {
        // The result page gets its query through the "search_text" argument.
        val host = openRoute("drarotia://launcher/search/result", started, Bundle().apply { putString("search_text", "anime") })
        val results = fragment<SearchResultFragment>(host).binding
        val tabs = results.tabContainer
        val wallpaperTab = host.getString(R.string.wallpaper)
        assertTrue(settled { tabs.childCount == 2 })
        // Tabs are matched by their text, so each child is cast to TextView.
        tap((0 until tabs.childCount).map { tabs.getChildAt(it) }.first { (it as android.widget.TextView).text == wallpaperTab })
        // The ids must match in this exact order.
        assertTrue(settled { ids(results.recyclerView) == listOf("2", "7", "17", "22", "27", "37") })
    }

    /** The search page, with no history kept from an earlier use (the stored history outlives the process). */
    private fun searchPage(): LayoutFragmentSerarchBinding {
        // The true requests a synchronous commit, so the cleared history is stored before the page
        // reads it.
        SPUtils.getInstance().put("stringList", "", true)
        return LayoutFragmentSerarchBinding.bind(fragment<SearchFragment>(openRoute("drarotia://launcher/search", started)).requireView())
    }

    /** Types a word and taps search; the results page it asks for is not needed here. */
    private fun search(page: LayoutFragmentSerarchBinding, word: String) {
        page.etInput.setText(word)
        tap(page.tvSearch)
        // Each search queues a start of the result page; draining the queue stops a later
        // openNext-style read from picking it up.
        drainStarted()
    }

    /**
     * Binds each child of the flow layout and reads its tag text, in child order.
     */
    private fun chips(flow: ViewGroup) = (0 until flow.childCount).map { LayoutFlowlayoutBinding.bind(flow.getChildAt(it)).tvTag.text.toString() }

    private fun chip(flow: ViewGroup, word: String) =
        (0 until flow.childCount).map { LayoutFlowlayoutBinding.bind(flow.getChildAt(it)) }.first { it.tvTag.text.toString() == word }

    private fun ids(list: androidx.recyclerview.widget.RecyclerView): List<String>? {
        // as? yields null when the list has no paging adapter yet, so the comparison fails and the
        // wait goes on.
        @Suppress("UNCHECKED_CAST")
        return (list.adapter as? PagingDataAdapter<WallpaperV3, *>)?.snapshot()?.items?.map { it.id }
    }

    private inline fun <reified T : Fragment> fragment(activity: Activity): T {
        var found: T? = null
        // found is set inside the lambda, and the wait also needs the fragment's view, so callers
        // can use requireView or binding at once.
        assertTrue(settled { found = (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is T } as T?; found?.view != null })
        return found!!
    }

    private fun drainStarted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each call removes one queued intent; the loop ends when the queue is empty.
        while (app.nextStartedActivity != null) Unit
    }
}
