package com.drarotia.launcher.main.appstore

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.fragment
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.appstore.port.AppSearchFragment
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.settled
import com.drarotia.launcher.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The app search's history (/app/search): the words searched, newest first, kept by the home for the next start until cleared. */
class AppSearchHistoryTest : AppTestBase() {

    override fun activitiesEnded() {
        // The history in memory goes with the process.
        AppHistoryService.getInstance().recentApps.clear()
    }

    @Test
    fun searchedWordsAreKeptNewestFirstForTheNextStartUntilCleared() {
        HomeThemeService.getInstance().setCurTheme("theme_1")
        val home = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup()
        val search = fragment<AppSearchFragment>(openRoute("drarotia://launcher/app/search", started))
        for (word in listOf("tune", "road", " tune ")) {
            search.binding.edit.setText(word)
            search.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The home closes (it saves the history), the process ends, and the next start reads it back.
        started.remove(home)
        home.pause().stop().destroy()
        AppHistoryService.getInstance().recentApps.clear()
        started += Robolectric.buildActivity(MainActivity::class.java).setup()
        val again = fragment<AppSearchFragment>(openRoute("drarotia://launcher/app/search", started))
        assertEquals(listOf("tune", "road"), chips(again))

        tap(again.binding.historyDelete)
        assertTrue(settled { chips(again).isEmpty() })
    }

    private fun chips(page: AppSearchFragment): List<String> {
        val list = page.binding.historyRlv
        settled(2) { list.childCount == list.adapter?.itemCount }
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }
}
