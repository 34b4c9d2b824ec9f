/*
 * Checks the inbox against the running local server in three tests: a read mark made through the
 * view model survives a fresh fetch, tapping a message with a web link opens the web page on that
 * URL, and tapping a message already read leaves the account's unread count as it was. The view
 * models from inbox() live in a private store that is cleared after each test. The UI tests open
 * the inbox by route into `started`, then wait for the adapter and the list to fill before tapping
 * the first row.
 */
package com.drarotia.launcher.main.inbox

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.InboxService
import com.drarotia.launcher.databinding.LayoutFragmentInboxBinding
import com.drarotia.launcher.fragment
import com.drarotia.launcher.logIn
import com.drarotia.launcher.main.webview.WebViewFragment
import com.drarotia.launcher.openNext
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.tap
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.waitForOrNull
import com.drarotia.launcher.waitForValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The inbox (/inbox): its read marks, against the local server, and a message's web link. */
class InboxReadTest : AppTestBase() {

    /**
     * Holds the view models that inbox() makes; processEnds clears it after each test, so none of
     * them outlives its test.
     */
    private val store = ViewModelStore()

    @After
    fun processEnds() {
        store.clear()
    }

    /**
     * NewInstanceFactory builds InboxViewModel through its no-argument constructor; within one
     * test, repeated calls return the instance already held in the store.
     */
    private fun inbox() = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[InboxViewModel::class.java]

    @Test
    fun aMessageMarkedReadStaysReadOnTheServer() {
        val model = inbox()
        // request() loads asynchronously, so messages stays null until the fetch lands, and
        // waitForOrNull polls for that.
        model.request()
        val messages = waitForOrNull { model.messages.value }
        assertNotNull(messages)
        assertTrue(messages!!.isNotEmpty())
        // The newest unread one (the server keeps read marks while it runs).
        val message = messages.firstOrNull { !it.read } ?: messages.first()

        // The message is an unread one, or the first one when all are read, and the next line
        // waits until the local copy with that id turns read.
        model.unRead(message)
        // The poll's result is dropped; the assertion below fails the test if the mark never
        // appeared locally.
        waitForOrNull { model.messages.value!!.first { it.id == message.id }.takeIf { it.read } }
        assertTrue(model.messages.value!!.first { it.id == message.id }.read)

        // The inbox opened again (while this one still shows) reads the mark back from the server.
        val deadline = System.currentTimeMillis() + 10_000
        var reread = false
        // A new InboxViewModel, outside the store, is built each round until the server reports
        // the mark or ten seconds pass, so a mark still on its way to the server is retried
        // instead of failing at the first fetch.
        while (!reread && System.currentTimeMillis() < deadline) {
            val again = InboxViewModel()
            again.request()
            reread = waitForOrNull { again.messages.value }!!.first { it.id == message.id }.read
        }
        assertTrue(reread)
    }

    @Test
    fun aMessageWithAWebLinkOpensItInTheWebPage() {
        logIn()
        val inbox = fragment<InboxFragment>(openRoute("drarotia://launcher/inbox", started))
        val list = LayoutFragmentInboxBinding.bind(inbox.requireView()).content
        val adapter = list.adapter as InboxFragment.InboxAdapter
        // Waits until the adapter has items and the RecyclerView has laid out a row, so
        // getChildAt(0) exists for the tap.
        val message = waitForValue { adapter.items.firstOrNull()?.takeIf { list.childCount > 0 } }
        assertTrue(message.url.startsWith("http"))
        tap(list.getChildAt(0))
        val page = fragment<WebViewFragment>(openNext(started))
        // The page's WebView is found by the recursive search below; Robolectric's shadow records
        // the last URL that loadUrl received.
        assertEquals(message.url, shadowOf(webView(page.requireView())!!).lastLoadedUrl)
    }

    @Test
    fun tappingAMessageAlreadyReadLeavesTheUnreadCount() {
        logIn()
        val newest = inbox().let { model -> model.request(); waitForOrNull { model.messages.value }!!.first() }
        // Marks the newest message read straight through the API on the IO dispatcher, so the
        // inbox opens with its first row already read.
        runBlocking(Dispatchers.IO) { ApiClient.createService(InboxService::class.java).markInboxMessageRead(newest.id) }
        val inbox = fragment<InboxFragment>(openRoute("drarotia://launcher/inbox", started))
        val list = LayoutFragmentInboxBinding.bind(inbox.requireView()).content
        val adapter = list.adapter as InboxFragment.InboxAdapter
        assertTrue(waitForValue { adapter.items.firstOrNull()?.takeIf { list.childCount > 0 } }.read)
        // The profiles that the login asked for come back first.
        waitFor(1) { false }
        val unread = waitForValue { AccountService.getInstance().userInfo.value }.unreadMsgCount
        tap(list.getChildAt(0))
        // The count taken before the tap must equal the count after it.
        assertEquals(unread, AccountService.getInstance().userInfo.value!!.unreadMsgCount)
    }

    /**
     * Depth-first search: returns the view if it is a WebView, otherwise the first WebView found
     * among its children in order, and null when there is none or the view is not a ViewGroup.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}
