package com.drarotia.launcher.main.themestore

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentInstallEssentialItemItemBinding
import com.drarotia.launcher.finishActivities
import com.drarotia.launcher.letTapWindowPass
import com.drarotia.launcher.main.appdetail.AppDetailFragment
import com.drarotia.launcher.main.themestore.v2.essential.InstallEssentialAdapter
import com.drarotia.launcher.main.themestore.v2.essential.InstallEssentialItemFragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.signApp
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The install-essential page (/install_essential, from the installation widgets): the server's essential apps of a type. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InstallEssentialTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            LocalServer.startShared()
        }
    }

    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun signedApp() = signApp()

    @After
    fun processEnds() = finishActivities(started)

    @Test
    fun theEssentialToolsAreListedAndOneOpensItsDetail() {
        // The widgets open the route without a type: the Tools type (catalogue: File Manager is the essential tool).
        val page = open("drarotia://launcher/install_essential")
        var list: RecyclerView? = null
        assertTrue(settled {
            val item = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is InstallEssentialItemFragment }
            list = item?.view?.findViewById(R.id.recycler_view)
            list?.findViewHolderForAdapterPosition(0) != null
        })
        assertEquals(listOf("File Manager"), (list!!.adapter as InstallEssentialAdapter).snapshot().items.map { it.title })
        val row = LayoutFragmentInstallEssentialItemItemBinding.bind(list!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("File Manager", row.title.text.toString())
        letTapWindowPass()
        assertTrue(row.root.performClick())
        val detail = open(null)
        assertTrue(settled { detail.supportFragmentManager.fragments.any { it is AppDetailFragment } })
    }

    /** Waits with the clock running, so that layout passes and posted work happen. */
    private fun settled(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** Routes as the app does (or takes the route the page just asked for), then starts the host activity. */
    private fun open(route: String?): FragmentActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (route != null) {
            while (app.nextStartedActivity != null) Unit
            navigationV2(RuntimeEnvironment.getApplication(), route)
        }
        val intent = app.nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
    }
}
