/*
 * Static entry points that attach to another app's media session and drive it. init builds a
 * MediaSessionHandler, stores it in the shared MediaSdkDelegate singleton and registers for
 * active-session changes through the notification listener component. The transport calls then go
 * through that handler's media controller, and only after isReady confirms that init finished and
 * the session is connected. The getters return state cached on the handler.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.media3.extractor.ogg.SwitchableCallback;

import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo;
import com.drarotia.launcher.App;

public class MediaSdk {

    public static void init(App app, SwitchableCallback callback) {
        MediaSdkDelegate delegate = MediaSdkDelegate.Holder.INSTANCE;
        delegate.getClass();
        // Once the flag is set, later calls return here, so the handler and the session listener
        // are registered only once.
        if (MediaSdkDelegate.initialized) return;
        int defaultFlag = NotificationListener.DEFAULT_FLAG;
        // Active sessions can only be read with notification-listener access. Without it, the
        // system screen for granting access opens and init ends without setting initialized, so
        // init must be called again after the user grants it.
        if (!NotificationManagerCompat.getEnabledListenerPackages(app).contains(app.getPackageName())) {
            app.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            if (MediaSdkDelegate.initialized) return;
            MediaSessionHandler sessionHandler = new MediaSessionHandler();
            delegate.sessionHandler = sessionHandler;
            MediaSdkLogger.log("init: ");
            // The callback passed to init becomes the handler's connect-state listener.
            sessionHandler.connectStateListener = callback;
            MediaSdkLogger.log("listener ");
            sessionHandler.context = app.getApplicationContext();
            sessionHandler.activeSessionListener = sessionHandler.new ActiveSessionChangedListener(app);
            MediaSdkLogger.log("activeSessionChangedListener ");
            sessionHandler.sessionManager = (MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE);
            MediaSdkLogger.log("mediaSessionManager ");
            // getActiveSessions checks this component against the enabled notification listeners,
            // so it must name this app's NotificationListener.
            ComponentName component = new ComponentName(app.getApplicationContext(), NotificationListener.class);
            sessionHandler.activeSessions = sessionHandler.sessionManager.getActiveSessions(component);
            // Hands the sessions that exist right now to the listener, because the registration on
            // the next line reports only later changes.
            sessionHandler.activeSessionListener.onActiveSessionsChanged(sessionHandler.activeSessions);
            sessionHandler.sessionManager.addOnActiveSessionsChangedListener(sessionHandler.activeSessionListener, component);
            // Set last, so an exception in any step above leaves the SDK uninitialized and a later
            // init tries again.
            MediaSdkDelegate.initialized = true;
        }
    }

    public static void next() {
        MediaSdkDelegate delegate = MediaSdkDelegate.Holder.INSTANCE;
        // When isReady fails, or no controller is attached yet, the command is dropped and only
        // logged.
        if (delegate.isReady()) {
            MediaSessionHandler sessionHandler = delegate.sessionHandler;
            if (sessionHandler.mediaController != null) {
                MediaSdkLogger.log("next: ");
                sessionHandler.mediaController.getTransportControls().skipToNext();
            }
        }
    }

    public static void openApp(Context context) {
        MediaSessionHandler sessionHandler = MediaSdkDelegate.Holder.INSTANCE.sessionHandler;
        // Throws NullPointerException before launching anything if init has not yet created the
        // handler.
        sessionHandler.getClass();
        MediaSdkLogger.log("openApp: ");
        // A null intent means the package is not installed or has no launcher activity, which
        // selects the toast branch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.netease.cloudmusic.iot");
        if (intent != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请先安装应用!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void pause() {
        MediaSdkDelegate delegate = MediaSdkDelegate.Holder.INSTANCE;
        // Same gating as next(): not ready or no controller means nothing is sent.
        if (delegate.isReady()) {
            MediaSessionHandler sessionHandler = delegate.sessionHandler;
            if (sessionHandler.mediaController != null) {
                MediaSdkLogger.log("pause: ");
                sessionHandler.mediaController.getTransportControls().pause();
            }
        }
    }

    public static void play() {
        MediaSdkDelegate delegate = MediaSdkDelegate.Holder.INSTANCE;
        // Same gating as next(); play is sent to whichever controller the handler currently holds.
        if (delegate.isReady()) {
            MediaSessionHandler sessionHandler = delegate.sessionHandler;
            if (sessionHandler.mediaController != null) {
                MediaSdkLogger.log("play: ");
                sessionHandler.mediaController.getTransportControls().play();
            }
        }
    }

    public static void prev() {
        MediaSdkDelegate delegate = MediaSdkDelegate.Holder.INSTANCE;
        // Same gating as next(); skipToPrevious goes to the current controller.
        if (delegate.isReady()) {
            MediaSessionHandler sessionHandler = delegate.sessionHandler;
            if (sessionHandler.mediaController != null) {
                MediaSdkLogger.log("prev: ");
                sessionHandler.mediaController.getTransportControls().skipToPrevious();
            }
        }
    }

    public static void setMetaDataCallBack(MediaMetaDataCallBack metaDataCallBack) {
        // Requires init to have created the handler, otherwise sessionHandler is null and this
        // throws. Each call replaces the previous callback.
        MediaSdkDelegate.Holder.INSTANCE.sessionHandler.metaDataCallBack = metaDataCallBack;
    }

    public static PlaybackStateCompat getPlaybackState() {
        MediaSessionHandler mediaSessionHandler = MediaSdkDelegate.Holder.INSTANCE.sessionHandler;
        Log.i("MediaSdk-iot", "getPlaybackState::" + mediaSessionHandler.playbackState);
        // sendCustomAction does not wait for a reply, so this call can still return null the first
        // time.
        if (mediaSessionHandler.playbackState == null && mediaSessionHandler.mediaController != null) {
            // ask the player to push its current state
            Bundle bundle = new Bundle();
            mediaSessionHandler.mediaController.getTransportControls().sendCustomAction("update_music_info_action", bundle);
        }

        return mediaSessionHandler.playbackState;
    }

    public static PlayMusicInfo getPlayMusicInfo() {
        MediaSessionHandler mediaSessionHandler = MediaSdkDelegate.Holder.INSTANCE.sessionHandler;
        // Throws NullPointerException if init has not created the handler. Unlike
        // getPlaybackState, this getter never asks the player to refresh and may return null.
        mediaSessionHandler.getClass();
        Log.i("MediaSdk-iot", "getPlayMusicInfo");
        return mediaSessionHandler.musicInfo;
    }
}
