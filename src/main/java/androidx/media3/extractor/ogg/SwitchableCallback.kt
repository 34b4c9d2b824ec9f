/*
 * Implements many library callback interfaces in one class and picks the behaviour of shared
 * methods by the integer kind given at construction. createExtractors returns one extractor per
 * kind from 0 to 5 and a WAV extractor otherwise; accept deletes files, closes streams or notifies
 * observers by kind; run sets the Sentry user for kind 9 and a fresh propagation context
 * otherwise. Other methods ignore kind: configure sets the DSN and installs a kind 10 instance as
 * before-send hook, log forwards to the downloader's logger while HTTP logging is on, and the
 * connect listener updates the music manager's shared state.
 */
package androidx.media3.extractor.ogg

import android.net.Uri
import android.text.Editable
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor
import com.google.android.material.textfield.TextInputLayout
import com.netease.cloudmusic.mediacontrollersdk.ConnectStateListener
import com.netease.cloudmusic.mediacontrollersdk.MediaSdk
import com.sf.base.User.UserInfo
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.themes.draggable.WorkspaceItemView
import com.drarotia.launcher.themes.draggable.icons.BitmapRenderer
import com.drarotia.launcher.u_tab_pro.widget.music.NetEaseCloudManager
import com.drarotia.launcher.u_tab_pro.widget.music.NetEaseCloudManagerInitCallback
import com.calvatix.launcher.downloader.DownloadManager
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Hint
import io.sentry.PropagationContext
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.commons.io.IOUtils
import org.apache.commons.io.file.Counters
import org.apache.commons.io.file.PathUtils
import org.apache.commons.io.file.StandardDeleteOption
import org.apache.commons.io.function.IOConsumer
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.input.ObservableInputStream
import org.apache.commons.io.output.NullOutputStream
import org.apache.commons.io.output.ThresholdingOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Objects

/** Shared callback implementation whose behaviour is selected by [kind]. */
class SwitchableCallback(val kind: Int) : ExtractorsFactory, TextInputLayout.LengthCounter, Sentry.OptionsConfiguration<SentryAndroidOptions>, ScopeCallback, SentryOptions.BeforeSendCallback, ConnectStateListener, BitmapRenderer, HttpLoggingInterceptor.Logger, IOConsumer<Any?>, IOFunction<Any?, Any?> {

    /**
     * A workspace item view always gets kind 12, the else branch of each switching method: accept
     * calls finished() on an observer, createExtractors gives WavExtractor and run sets a new
     * propagation context. The view itself is not kept.
     */
    constructor(view: WorkspaceItemView) : this(12)

    /**
     * For every kind but 17, obj is cast to the type that kind expects, so a mismatched argument
     * throws ClassCastException before any work.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            15 -> {
                val file = obj as File
                Objects.requireNonNull(file, "file")
                val counters: Counters.PathCounters
                try {
                    // Deletes the path, overriding read-only flags, and returns counters of what
                    // was removed.
                    counters = PathUtils.delete(file.toPath(), PathUtils.EMPTY_LINK_OPTION_ARRAY, StandardDeleteOption.OVERRIDE_READ_ONLY)
                } catch (exception: IOException) {
                    // Rewraps the failure with the file in the message, keeping the original
                    // exception as cause.
                    throw IOException("Cannot delete file: $file", exception)
                }
                // Zero files and zero directories deleted means nothing existed at the path, which
                // is reported as FileNotFoundException rather than as success.
                if (counters.fileCounter.get() < 1L && counters.directoryCounter.get() < 1L) {
                    throw FileNotFoundException("File does not exist: $file")
                }
            }
            // Closes the stream if it is not null; an IOException from closing propagates, as
            // accept may throw it.
            16 -> IOUtils.close(obj as ThresholdingOutputStream)
            17 -> {}
            18 -> obj as ObservableInputStream.Observer
            else -> (obj as ObservableInputStream.Observer).finished()
        }
    }

    // IOConsumer and IOFunction both give andThen(IOConsumer); this object chains as a consumer.
    override fun andThen(after: IOConsumer<in Any?>): IOConsumer<Any?> = super<IOConsumer>.andThen(after)

    /**
     * Checks that output is a ThresholdingOutputStream, then returns the shared NullOutputStream,
     * which discards everything written to it.
     */
    override fun apply(output: Any?): Any? {
        output as ThresholdingOutputStream
        return NullOutputStream.INSTANCE
    }

    /**
     * Passes every event on unchanged; returning the event rather than null keeps Sentry from
     * dropping it.
     */
    override fun execute(sentryEvent: SentryEvent, hint: Hint): SentryEvent {
        return sentryEvent
    }

    /**
     * The kind 10 instance serves only as before-send hook, where execute keeps each event.
     */
    override fun configure(options: SentryAndroidOptions) {
        options.setDsn("https://SENTRY_PUBLIC_KEY@sentry.example/5")
        options.setBeforeSend(SwitchableCallback(10))
    }

    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory {
        return super.experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled)
    }

    /**
     * Each kind gives a one-element array, e.g. kind 3 gives only AdtsExtractor, so a factory
     * built this way tries that single format.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            0 -> arrayOf(OggExtractor())
            1 -> arrayOf(Ac3Extractor())
            2 -> arrayOf(Ac4Extractor())
            3 -> arrayOf(AdtsExtractor())
            4 -> arrayOf(PsExtractor())
            5 -> arrayOf(TsExtractor())
            else -> arrayOf(WavExtractor())
        }
    }

    /**
     * The config is read on each call, so toggling showHttpLog takes effect for the next line; the
     * logger's second argument is always null.
     */
    override fun log(s: String) {
        if (DownloadManager.config.showHttpLog) {
            DownloadManager.config.logger.invoke(s, null)
        }
    }

    /**
     * Returns the character count, and zero for a null editable.
     */
    override fun countLength(editable: Editable?): Int {
        return editable?.length ?: 0
    }

    /**
     * Kind 9 copies the id and username of the current account into a new Sentry user, leaving
     * both null when no account value is set; any other kind replaces the propagation context.
     */
    override fun run(scope: IScope) {
        when (kind) {
            9 -> {
                val user = User()
                val userInfo = AccountService.getInstance().userInfoData.value as UserInfo?
                user.id = userInfo?.id
                val userInfo2 = AccountService.getInstance().userInfoData.value as UserInfo?
                user.username = userInfo2?.username
                scope.setUser(user)
            }
            else -> scope.setPropagationContext(PropagationContext())
        }
    }

    /**
     * The connection state is published first; only on connect are both flags reset and a new
     * metadata callback registered, so a disconnect leaves them as they were.
     */
    override fun onConnectStateChanged(connected: Boolean) {
        NetEaseCloudManager.playingState.setValue(connected)
        if (connected) {
            NetEaseCloudManager.lyricsReceived = false
            NetEaseCloudManager.skipNextMetaChange = false
            MediaSdk.setMetaDataCallBack(NetEaseCloudManagerInitCallback())
        }
    }

    /**
     * The interface default delegates to createExtractors(), so the uri and headers do not change
     * the result here.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return super.createExtractors(uri, responseHeaders)
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return super.setSubtitleParserFactory(subtitleParserFactory)
    }
}
