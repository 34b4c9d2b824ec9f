/*
 * Sets single MediaParser parameters by their string keys, each to true or to a given list, and
 * reads the calling app's process exit history from ActivityManager. Each helper makes exactly one
 * framework call and keeps no state of its own.
 */
package androidx.media3.exoplayer.source.chunk;

import android.app.ActivityManager;
import android.media.MediaParser;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaParserCalls {
    public static void exposeDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", true);
    }

    public static void exposeChunkIndexAsMediaFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", true);
    }

    public static void overrideInBandCaptionDeclarations(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", true);
    }

    public static List historicalProcessExitReasons(ActivityManager activityManager) {
        // A null package name means the caller's own package, pid 0 selects every process, and a
        // maximum of 0 returns all recorded exit reasons.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void disableMatroskaCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", true);
    }

    public static void exposeCaptionFormats(MediaParser mediaParser, ArrayList list) {
        // The list object itself is the parameter value; this method neither copies nor converts
        // it.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", list);
    }
}
