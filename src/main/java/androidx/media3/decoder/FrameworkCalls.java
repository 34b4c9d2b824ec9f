/*
 * Provides small static wrappers around Android and Java platform calls. They unwrap an Optional,
 * build MediaCodec encryption patterns, parse HTML into styled text, take the first locale of a
 * list, and shut down an executor. The methods share no state and can be called in any order. Most
 * forward their arguments to a single platform call, while the executor helper blocks until its
 * executor has terminated.
 */
package androidx.media3.decoder;

import android.media.MediaCodec;
import android.os.Build;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FrameworkCalls {
    /**
     * Returns the Optional's value when present and null when it is empty; a null Optional itself
     * throws NullPointerException at isPresent.
     */
    public static Object orNull(Optional opt) {
        return opt.isPresent() ? opt.orElse(null) : null;
    }

    /**
     * Both block counts are zero, so the pattern describes no encrypt and skip cycle.
     */
    public static MediaCodec.CryptoInfo.Pattern emptyPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Counts are in 16-byte cipher blocks: for example, pattern(1, 9) encrypts one block, leaves
     * the next nine clear, and repeats.
     */
    public static MediaCodec.CryptoInfo.Pattern pattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    /**
     * FROM_HTML_MODE_LEGACY separates block-level elements such as paragraphs with two newlines.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Index 0 is the most preferred locale of the ordered list.
     */
    public static Locale firstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    public static void r() {
    }

    public static void shutdownAndAwait(ExecutorService executor) {
        // Above API 23 the common pool is left running.
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }

        // Any executor other than the common pool is shut down and awaited through the
        // ExecutorService interface.
        boolean terminated = executor.isTerminated();
        if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            // Waits in one-day slices until termination. Each interrupt is caught so that waiting
            // goes on, but only the first one escalates to shutdownNow.
            while (!terminated) {
                try {
                    terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Restores the interrupt that the loop swallowed, so callers still see it on the
            // thread.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
