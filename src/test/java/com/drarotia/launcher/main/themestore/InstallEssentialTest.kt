/*
 * Robolectric tests of the install-essential page, opened by its route. The page's list lives in
 * an InstallEssentialItemFragment one level down in the host fragments' child managers, so both
 * tests look there and use settled until row 0 is bound. One test checks the listed titles and
 * opens a row's detail page. The other recreates the activity and waits for the list to return.
 */
package com.drarotia.launcher.main.themestore

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentInstallEssentialItemItemBinding
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.appdetail.AppDetailFragment
import com.drarotia.launcher.main.themestore.v2.essential.InstallEssentialAdapter
import com.drarotia.launcher.main.themestore.v2.essential.InstallEssentialItemFragment
import com.drarotia.launcher.openNext
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.settled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The install-essential page (/install_essential, from the installation widgets): the server's essential apps of a type. */
class InstallEssentialTest : AppTestBase() {

    @Test
    fun theEssentialToolsAreListedAndOneOpensItsDetail() {
        // The widgets open the route without a type: the Tools type (catalogue: File Manager is the essential tool).
        val page = openRoute("drarotia://launcher/install_essential", started) as FragmentActivity
        var list: RecyclerView? = null
        // The lambda also stores the list it finds, so the code after settled can read its adapter
        // and first row.
        assertTrue(settled {
            val item = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is InstallEssentialItemFragment }
            list = item?.view?.findViewById(R.id.recycler_view)
            list?.findViewHolderForAdapterPosition(0) != null
        })
        // snapshot() gives the adapter's current items; exactly one, titled File Manager, is
        // expected.
        assertEquals(listOf("File Manager"), (list!!.adapter as InstallEssentialAdapter).snapshot().items.map { it.title })
        val row = LayoutFragmentInstallEssentialItemItemBinding.bind(list!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("File Manager", row.title.text.toString())
        letTapWindowPass()
        // performClick returns true only when a click listener handled the click.
        assertTrue(row.root.performClick())
        val detail = openNext(started) as FragmentActivity
        assertTrue(settled { detail.supportFragmentManager.fragments.any { it is AppDetailFragment } })
    }

    @Test
    fun thePageStaysUpWhenItsActivityIsRecreated() {
        openRoute("drarotia://launcher/install_essential", started)
        // Looks the fragment up again through started.last() on every call, because recreate
        // replaces the activity and its fragments.
        val item = { (started.last().get() as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is InstallEssentialItemFragment } }
        assertTrue(settled { item()?.view != null })
        // As on a rotation: the activity is recreated and restores the page with its list.
        started.last().recreate()
        assertTrue(settled { item()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0) != null })
    }
}
