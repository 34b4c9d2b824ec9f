/*
 * Finishes TextToSpeech setup by trying the helper's preferred language, then the device default
 * locale. On the first one accepted, it marks the helper initialized, notifies its listener and
 * flushes pending work. If both are rejected, or the engine fails to start, only onError is
 * reported.
 */
package app.tts.callbacks

import android.speech.tts.TextToSpeech
import android.util.Log
import com.drarotia.launcher.tts.TextToSpeechHelper
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale

class TtsInitListener(
    private val helper: TextToSpeechHelper,
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        val l = helper.listener
        if (status == TextToSpeech.SUCCESS) {
            // Try preferred language first
            val preferred = helper.preferredLanguage
            val languageAvailable =
                helper.tts?.setLanguage(preferred)

            // A null tts makes the safe call return null, which equals neither rejection code, so
            // this path is taken as success without setting any language.
            if (languageAvailable != TextToSpeech.LANG_MISSING_DATA &&
                languageAvailable != TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Log.i("TextToSpeechHelper", "Preferred language initialized: $preferred")
                // The flag is set before onReady and flushPending run, so code they trigger
                // already sees the helper as initialized.
                helper.initialized = true
                l?.onReady()
                helper.flushPending()
            } else {
                // Fallback to device default
                SentryLogcatAdapter.e("TextToSpeechHelper", "Preferred language not supported: $preferred")

                // For example, if the preferred language is LANG_NOT_SUPPORTED but
                // Locale.getDefault() returns LANG_AVAILABLE, the readiness steps still run.
                val fallbackAvailable =
                    helper.tts?.setLanguage(Locale.getDefault())

                if (fallbackAvailable != TextToSpeech.LANG_MISSING_DATA &&
                    fallbackAvailable != TextToSpeech.LANG_NOT_SUPPORTED
                ) {
                    SentryLogcatAdapter.e("TextToSpeechHelper", "Fallback to default language: ${Locale.getDefault()}")
                    helper.initialized = true
                    l?.onReady()
                    helper.flushPending()
                } else {
                    SentryLogcatAdapter.e("TextToSpeechHelper", "Default language also not supported")
                    l?.onError()
                }
            }
        } else {
            SentryLogcatAdapter.e("TextToSpeechHelper", "TextToSpeech initialization failed")
            l?.onError()
        }
    }
}
