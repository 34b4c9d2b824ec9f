/*
 * Tests drive TextToSpeechHelper against Robolectric's TextToSpeech shadow. Each test registers
 * the locales the engine can speak, asks for speech before the engine has started, then fires the
 * start through engineStarts, which must come after those speak calls. The first test checks that
 * queued text is spoken in order in Chinese; the second checks the fallback to the device locale,
 * and an error with silence when neither locale is available.
 */
package com.drarotia.launcher.tts

import android.os.Looper
import android.speech.tts.TextToSpeech
import com.drarotia.launcher.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** Reading a text aloud (the AI answers, the weather card) through Android's TextToSpeech. */
class TextToSpeechHelperTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Records listener callbacks in order, so a test can check that exactly one of ready or error
     * arrived.
     */
    private class Events : TextToSpeechListener {
        val seen = mutableListOf<String>()
        override fun onReady() { seen += "ready" }
        override fun onError() { seen += "error" }
    }

    private fun engineStarts(helper: TextToSpeechHelper) {
        // The engine reports its start asynchronously, as the system TTS service does.
        shadowOf(Looper.getMainLooper()).idle()
        // The start callback is fired by hand only if idling did not already make the helper ready
        // and the shadow holds a listener to call.
        if (!helper.initialized && shadowOf(helper.tts).onInitListener != null) {
            shadowOf(helper.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        }
    }

    @Test
    fun textAskedBeforeTheEngineIsReadyIsSpokenOnceItIs() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA)
        val events = Events()
        val helper = TextToSpeechHelper(app, listener = events)
        helper.speak("第一句")
        // Even with QUEUE_FLUSH, the line queued before it is kept: both are expected to be
        // spoken, in order.
        helper.speak("第二句", TextToSpeech.QUEUE_FLUSH)
        engineStarts(helper)
        assertTrue(helper.initialized)
        assertEquals(listOf("ready"), events.seen)
        assertEquals(Locale.CHINA, shadowOf(helper.tts).currentLanguage)
        assertEquals(listOf("第一句", "第二句"), shadowOf(helper.tts).spokenTextList)
        assertTrue(helper.pendingQueue.isEmpty())
        // Once ready, text is spoken at once.
        helper.speak("第三句")
        assertEquals("第三句", shadowOf(helper.tts).lastSpokenText)
    }

    @Test
    fun withoutChineseTheDeviceLanguageSpeaksAndWithoutEitherNothingDoes() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        val fallback = TextToSpeechHelper(app, listener = Events())
        fallback.speak("hello")
        engineStarts(fallback)
        assertEquals(Locale.getDefault(), shadowOf(fallback.tts).currentLanguage)
        assertEquals("hello", shadowOf(fallback.tts).lastSpokenText)

        // Clearing the registered availability leaves no locale available, so this helper reports
        // an error and stays uninitialized.
        ShadowTextToSpeech.reset()
        val events = Events()
        val mute = TextToSpeechHelper(app, listener = events)
        mute.speak("hello")
        engineStarts(mute)
        assertFalse(mute.initialized)
        assertEquals(listOf("error"), events.seen)
        assertTrue(shadowOf(mute.tts).spokenTextList.isEmpty())
    }
}
