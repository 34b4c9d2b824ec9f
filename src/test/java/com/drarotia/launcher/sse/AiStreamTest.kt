/*
 * Records each SSEClient listener callback as a string, in the order it arrives. One test expects
 * two content pieces and then done. The other expects a single error for a path the server lacks.
 * The @After stops the client so a stream cannot outlive its test.
 */
package com.drarotia.launcher.sse

import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections

/** The AI's streamed answer (SSEClient, as the voice widgets ask /ai/bot/chat/stream): its pieces in order, then the end. */
class AiStreamTest : AppTestBase() {

    /**
     * Callbacks may come from another thread, so the list is synchronized and copied with toList()
     * before it is compared.
     */
    private val events = Collections.synchronizedList(ArrayList<String>())
    private val listener = object : SSEConnectListener() {
        override fun onContent(content: String) { events += "content:$content" }
        override fun onDone() { events += "done" }
        override fun onError(errorMessage: String) { events += "error" }
    }

    @After
    fun processEnds() {
        SSEClient.stop()
    }

    @Test
    fun theAnswerArrivesPieceByPieceAndThenEnds() {
        SSEClient.request("/ai/bot/chat/stream", "what is the weather", false, listener)
        // Waits for "done", so the content pieces before it have all been recorded when the list
        // is compared.
        assertTrue(waitFor { "done" in events })
        assertEquals(listOf("content:Here is ", "content:today's weather. ", "done"), events.toList())
    }

    @Test
    fun aFailedRequestIsReportedAsAnError() {
        SSEClient.request("/ai/bot/chat/none", "hello", false, listener)
        // Waits for any event, and then requires that the error was the only one.
        assertTrue(waitFor { events.isNotEmpty() })
        assertEquals(listOf("error"), events.toList())
    }
}
