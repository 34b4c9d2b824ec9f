package com.drarotia.launcher.main.inbox

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.waitForOrNull
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The inbox's read marks, against the local server. */
class InboxReadTest : AppTestBase() {

    private val store = ViewModelStore()

    @After
    fun processEnds() {
        store.clear()
    }

    private fun inbox() = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[InboxViewModel::class.java]

    @Test
    fun aMessageMarkedReadStaysReadOnTheServer() {
        val model = inbox()
        model.request()
        val messages = waitForOrNull { model.messages.value }
        assertNotNull(messages)
        assertTrue(messages!!.isNotEmpty())
        // The newest unread one (the server keeps read marks while it runs).
        val message = messages.firstOrNull { !it.read } ?: messages.first()

        model.unRead(message)
        waitForOrNull { model.messages.value!!.first { it.id == message.id }.takeIf { it.read } }
        assertTrue(model.messages.value!!.first { it.id == message.id }.read)

        // The inbox opened again (while this one still shows) reads the mark back from the server.
        val deadline = System.currentTimeMillis() + 10_000
        var reread = false
        while (!reread && System.currentTimeMillis() < deadline) {
            val again = InboxViewModel()
            again.request()
            reread = waitForOrNull { again.messages.value }!!.first { it.id == message.id }.read
        }
        assertTrue(reread)
    }
}
