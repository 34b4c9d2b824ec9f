package com.drarotia.launcher.main.inbox

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.drarotia.launcher.endProcess
import com.drarotia.launcher.signApp
import com.drarotia.launcher.stubserver.LocalServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The inbox's read marks, against the local server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InboxReadTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            LocalServer.startShared()
        }
    }

    private val store = ViewModelStore()

    @Before
    fun signedApp() = signApp()

    @After
    fun processEnds() {
        store.clear()
        endProcess()
    }

    private fun <T> waitFor(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return value()
    }

    private fun inbox() = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[InboxViewModel::class.java]

    @Test
    fun aMessageMarkedReadStaysReadOnTheServer() {
        val model = inbox()
        model.request()
        val messages = waitFor { model.messages.value }
        assertNotNull(messages)
        assertTrue(messages!!.isNotEmpty())
        // The newest unread one (the server keeps read marks while it runs).
        val message = messages.firstOrNull { !it.read } ?: messages.first()

        model.unRead(message)
        waitFor { model.messages.value!!.first { it.id == message.id }.takeIf { it.read } }
        assertTrue(model.messages.value!!.first { it.id == message.id }.read)

        // The inbox opened again (while this one still shows) reads the mark back from the server.
        val deadline = System.currentTimeMillis() + 10_000
        var reread = false
        while (!reread && System.currentTimeMillis() < deadline) {
            val again = InboxViewModel()
            again.request()
            reread = waitFor { again.messages.value }!!.first { it.id == message.id }.read
        }
        assertTrue(reread)
    }
}
