/*
 * Static one-line wrappers over platform media, text layout, audio and permission calls, so
 * callers reach these APIs through one class.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.lyric;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaDrm;
import android.media.PlaybackParams;
import android.os.Handler;
import android.text.StaticLayout;
import android.text.TextUtils;

public abstract class LyricCompat {
    public static void clearExpirationListener(MediaDrm mediaDrm) {
        // A null listener removes whatever expiration listener was set before.
        mediaDrm.setOnExpirationUpdateListener((MediaDrm.OnExpirationUpdateListener) null, (Handler) null);
    }

    public static void clearKeyStatusListener(MediaDrm mediaDrm) {
        mediaDrm.setOnKeyStatusChangeListener((MediaDrm.OnKeyStatusChangeListener) null, (Handler) null);
    }

    public static StaticLayout.Builder ellipsizeEnd(StaticLayout.Builder builder) {
        return builder.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Used together with ellipsizeEnd on the same builder, text beyond the second line ends in an
     * ellipsis.
     */
    public static StaticLayout.Builder limitToTwoLines(StaticLayout.Builder builder) {
        return builder.setMaxLines(2);
    }

    public static AudioRecord.Builder newAudioRecordBuilder() {
        return new AudioRecord.Builder();
    }

    public static void noOp() {
    }

    public static int readStoragePermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling process.
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void registerDeviceCallback(AudioManager audioManager, AudioDeviceCallback audioDeviceCallback) {
        // A null handler makes the callbacks run on the main looper.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, (Handler) null);
    }

    public static void setPlaybackSpeed(PlaybackParams playbackParams, float f) {
        // Changes only the given params object and returns nothing.
        playbackParams.setSpeed(f);
    }
}
