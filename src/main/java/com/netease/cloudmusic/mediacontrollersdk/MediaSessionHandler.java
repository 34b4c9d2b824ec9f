/*
 * Finds the music app's media session among the device's active sessions, connects a compat
 * controller to it and turns that session's callbacks into SDK listener calls.
 * ActiveSessionChangedListener picks the session by package name, registers controllerCallback and
 * reports the connection. When no session is found, it schedules reconnectTask on the main-thread
 * handler, which queries the sessions again up to three times before reporting failure.
 * controllerCallback stores the latest metadata and playback state in public fields and routes
 * each custom session event, by name, to the matching listener. sessionManager, context,
 * activeSessionListener and connectStateListener must be set before any reconnect runs, because
 * they are used without null checks.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric;
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo;

import java.util.List;

/**
 * Description This class is aim to handle the connection state of MediaSession,
 * and gets callbacks from musicSDK .
 * <p>
 * 音乐回调处理类，根据mediaSession状态连接mediaSession
 * 同时接收音乐appp的回调
 */
public class MediaSessionHandler {

    //与mediaSession连接状态回调
    public ConnectStateListener connectStateListener;
    //根据mediaSession连接状态获取MediaControllerCompat对象
    public MediaControllerCompat mediaController;
    //管理mediaSession的管理类
    public MediaSessionManager sessionManager;
    //用来保存当前所有的mediaSession
    public List activeSessions;
    //用来监听当前mediaSession队列状态
    public ActiveSessionChangedListener activeSessionListener;
    //context对象，用来获取当前所有的mediaSession
    public Context context;
    //用来向sdk回调当前音乐的相关信息
    public MediaMetaDataCallBack metaDataCallBack;
    //用来回调音乐播放模式的接口
    private PlayModeCallBack playModeCallBack;

    //trigger pull process callback
    private PullProcessListener pullProcessListener;

    /**
     * Notified when a star_action event arrives; the code, message and foreground values in that
     * event are only logged.
     */
    private StarResultListener starResultListener;

    //是否已经连接mediaSession
    public boolean connected = false;
    //用来赋值保存当前的播放状态
    public int playState = 0;
    //当前播放音乐信息
    public PlayMusicInfo musicInfo;
    //当前播放状态
    public PlaybackStateCompat playbackState;
    /**
     * Updated by the background session event, and stays true when that event lacks the
     * isBackground key.
     */
    public boolean background = true;
    /**
     * Replaced on each successful connection with a callback that stores the answer in loggedIn,
     * and called when is_login_action arrives.
     */
    public LoginCallback loginCallback;
    private SearchResultListener searchResultListener;
    /**
     * Notified after a daily_recommend_action event's JSON list parses without throwing.
     */
    private MusicInfoListCallBack dailyRecommendListener;
    /**
     * Notified after a hot_music_action event's JSON list parses without throwing.
     */
    private MusicInfoListCallBack hotMusicListener;
    /**
     * Set by the is_login_action and get_login_action events and by the login callback; a missing
     * flag counts as false.
     */
    private boolean loggedIn;
    private StatePlayPositionListener statePlayPositionListener;
    /**
     * Both privacy callbacks receive every privacy_action result, and this one is called first.
     */
    private PrivacyCallBack privacyCallBack;
    private PrivacyCallBack privacyStateCallBack;

    /**
     * Notified on binding_click events; when it is unset, the event is only logged.
     */
    private BindingEventListener bindingEventListener;

    /**
     * Called by the system when the set of active sessions changes, and directly by reconnectTask.
     * It decides connected, then either reports success or schedules the next retry.
     */
    public class ActiveSessionChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
        public final Context appContext;

        public ActiveSessionChangedListener(Context context) {
            MediaSdkLogger.log("ActiveSessionChangedListener");
            // Keeps the application context rather than the caller's, so the listener does not
            // hold an Activity; privacy_action also uses it to launch the music app.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public void onActiveSessionsChanged(List<android.media.session.MediaController> mediaControllers) {
            MediaSdkLogger.log("onActiveSessionsChanged  reConnectNum = " + reconnectCount);
            // A null or empty list leaves no session to attach to, so control falls through to the
            // retry path with connected false.
            if (null != mediaControllers && !mediaControllers.isEmpty()) {
                android.media.session.MediaController mActiveMediaController = null;
                //从集合中获取当前的媒体信息
                for (android.media.session.MediaController mediaController : mediaControllers) {
                    // Only an exact package-name match is accepted, and the first match wins
                    // because of the break.
                    if (mediaController.getPackageName().equals("com.netease.cloudmusic.iot")) {
                        MediaSdkLogger.log("com.netease.cloudmusic.iot");
                        mActiveMediaController = mediaController;
                        break;
                    }
                }
                if (mActiveMediaController != null) {
                    //有音乐在播放，正常获取对应信息
                    try {
                        // Clearing the field first means a failing constructor leaves it null
                        // rather than pointing at the previous session's controller.
                        mediaController = null;
                        mediaController = new MediaControllerCompat(appContext, MediaSessionCompat.Token.fromToken(mActiveMediaController.getSessionToken()));
                        //再注册回调刷新播放信息
                        mediaController.registerCallback(controllerCallback);
                        // Set only after the callback is registered, so a throw in either step
                        // leaves the handler disconnected.
                        connected = true;
                    } catch (Exception e) {
                        MediaSdkLogger.log(e.getMessage());
                        connected = false;
                        e.printStackTrace();
                    }
                } else {
                    //未找到音乐app的mediaSession
                    connected = false;
                }
            } else {
                //无可用的mediaSession
                connected = false;
            }
            if (connected) {
                //连接成功，查询登录状态并重置重连次数
                LoginCallback loginCallback = new LoginCallback() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        Log.d("MediaSdk", "onLoginResult: " + isLogin);
                        loggedIn = isLogin;
                    }
                };
                MediaSessionHandler sessionHandler = MediaSdkDelegate.Holder.INSTANCE.sessionHandler;
                sessionHandler.loginCallback = loginCallback;
                if (sessionHandler.mediaController != null) {
                    MediaSdkLogger.log("loginCallback: " + loginCallback);
                    // Sent only when the singleton's controller exists; the reply is matched by
                    // the same is_login_action name in onSessionEvent.
                    sessionHandler.mediaController.getTransportControls().sendCustomAction("is_login_action", null);
                }
                // connectStateListener must already be set, because it is called without a null
                // check.
                connectStateListener.onConnectStateChanged(true);
                // Resetting the count lets a later disconnection use the full three retries again.
                reconnectCount = 0;
            } else {
                //连接失败，重连机制
                handler.removeCallbacksAndMessages(null);
                // Retries one second later on the main thread.
                handler.postDelayed(reconnectTask, 1000);
            }
            MediaSdkLogger.log("MediaSession isConnected:" + connected + " sdk version=1.1.26");
        }
    }

    /**
     * 重连次数
     */
    public int reconnectCount = 0;

    /**
     * Bound to the main looper, so reconnectTask, and the onActiveSessionsChanged calls it makes,
     * run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each run while disconnected queries the sessions again, and a failed query reposts this
     * task. Starting from 0, the first three runs see counts 0, 1 and 2 and query. The fourth run
     * sees 3, reports false to connectStateListener and resets the count without reposting, about
     * four seconds after the first failure.
     */
    public final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            MediaSdkLogger.log("MediaSession connect Times: " + reconnectCount);
            if (reconnectCount < 3 && !connected) {
                // getActiveSessions accepts this notification listener component only after the
                // user has granted notification access; otherwise the platform throws
                // SecurityException.
                ComponentName componentName = new ComponentName(context, NotificationListener.class);
                activeSessions = sessionManager.getActiveSessions(componentName);
                activeSessionListener.onActiveSessionsChanged(activeSessions);
                reconnectCount++;
            } else if (!connected) {
                MediaSdkLogger.log("MediaSession isConnected:false");
                connectStateListener.onConnectStateChanged(false);
                reconnectCount = 0;
            }
        }
    };

    /**
     * Registered on each newly built controller. Copies the session's metadata and state into this
     * handler and routes the music app's custom events.
     */
    public final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            MediaSdkLogger.log("onMetadataChanged");
            // metadata must be non-null, because its getters are called directly.
            String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            String name = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            String singer = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
            // The duration key is in milliseconds, and integer division gives whole seconds:
            // 215999 ms becomes 215.
            long duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) / 1000;
            String icon = metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI);
            RatingCompat rating = metadata.getRating(MediaMetadataCompat.METADATA_KEY_USER_RATING);
            // A missing rating counts as not starred; otherwise the heart flag decides.
            boolean isStared = rating != null && rating.hasHeart();
            // The genre key carries the play type string into PlayMusicInfo.playType.
            String type = metadata.getString(MediaMetadataCompat.METADATA_KEY_GENRE);

            PlayMusicInfo info = new PlayMusicInfo();
            info.musicId = mediaId;
            info.musicName = name;
            info.musicAuthor = singer;
            info.totalPlayTime = (int) duration;
            info.musicPic = icon;
            info.isStar = isStared;
            info.playType = type;
            // Stored even when no callback is set, so musicInfo holds the most recent metadata.
            musicInfo = info;
            if (metaDataCallBack != null) {
                MediaSdkLogger.log("onMusicInfoChanged");
                //向调用者反馈音乐信息变化
                metaDataCallBack.onMusicInfoChanged(musicInfo);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            MediaSdkLogger.log("onPlaybackStateChanged");
            // Nothing is stored while metaDataCallBack is null, so playbackState keeps its old
            // value until a callback is set.
            if (state != null && metaDataCallBack != null) {
                playbackState = state;
                // Only a change of state code is forwarded. Repeated STATE_PLAYING (3) updates
                // that carry new positions are dropped, and because playState starts at 0, an
                // initial STATE_NONE (0) is not forwarded either.
                if (playState != state.getState()) {
                    MediaSdkLogger.log("onPlayStateChanged");
                    metaDataCallBack.onPlaybackStateChanged(state);
                    playState = state.getState();
                }
            }
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            super.onQueueChanged(queue);
            MediaSdkLogger.log("onQueueChanged");
        }

        //接收音乐app发送的自定义事件
        @Override
        public void onSessionEvent(String event, Bundle extras) {
            MediaSdkLogger.log("onSessionEvent event = " + event);
            // Every event, including login, privacy and list events, is ignored until
            // metaDataCallBack is set.
            if (metaDataCallBack == null) {
                return;
            }
            // A string switch dereferences event, so the session must send a non-null name.
            switch (event) {
                case "play_type":
                    //获取播放类型信息
                    if (extras != null) {
                        boolean isNotSta = extras.getBoolean("isNotSta", false);
                    }
                    break;

                case "pull_process":
                    MediaSdkLogger.log("pullProcessListener");
                    if (pullProcessListener != null) {
                        pullProcessListener.onPullProcess();
                    }
                    break;
                // extras must be non-null here when playModeCallBack is set; the listener is
                // notified without arguments.
                case "get_play_mode_action":
                    if (playModeCallBack != null) {
                        int playMode = extras.getInt("play_mode", 1);
                        playModeCallBack.onPlayModeAction();
                    }
                    break;
                case "background":
                    background = extras.getBoolean("isBackground", true);
                    MediaSdkLogger.log("isBackground==" + background);
                    break;
                case "lyric_loading_action":
                    if (metaDataCallBack != null) {
                        metaDataCallBack.onLyricLoading();
                    }
                    //歌词加载中
                    break;

                case "lyric_message_action":
                    // A missing lyric_message key passes null to the callback.
                    metaDataCallBack.onLyricMessage(extras.getString("lyric_message"));
                    break;

                case "wt_music_lyric":
                    // Missing keys fall back to empty strings and state 0. The media id uses the
                    // standard metadata key, so it can be matched against musicInfo.musicId.
                    String lyricObj = extras.getString("wt_music_lyric_obj", "");
                    String mediaId = extras.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "");
                    int lyricState = extras.getInt("wt_music_lyric_state", 0);
                    String lyricStateMsg = extras.getString("wt_music_lyric_state_msg", "");
                    MusicLyric musicLyric = new MusicLyric();
                    musicLyric.mediaId = mediaId;
                    musicLyric.lyricObj = lyricObj;
                    musicLyric.lyricStateMsg = lyricStateMsg;
                    musicLyric.lyricState = lyricState;
                    metaDataCallBack.onLyricChanged(musicLyric);
                    break;

                case "search_result":
                    extras.getString("musicid");
                    extras.getString("name");
                    extras.getString("pic");
                    extras.getBoolean("isSta", false);
                    extras.getString("playType");
                    extras.getString("playType");
                    if (searchResultListener != null) {
                        searchResultListener.onSearchResult();
                    }
                    break;

                case "hot_music_action":
                    try {
                        if (hotMusicListener != null) {
                            Log.i("MediaSdk-iot", "receive hot music action " + hotMusicListener);
                            String hotMusicStr = extras.getString("hot_music");
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic
                            // List<PlayMusicInfo> type for Gson. Malformed JSON throws, is caught
                            // below, and the listener is not notified.
                            List<PlayMusicInfo> musicInfos = gson.fromJson(hotMusicStr, new TypeToken<List<PlayMusicInfo>>() {
                            }.getType());
                            hotMusicListener.onMusicInfoListReceived();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "daily_recommend_action":
                    try {
                        if (dailyRecommendListener != null) {
                            Log.i("MediaSdk-iot", "receive daily recommend action " + dailyRecommendListener);
                            String dailyRecommendStr = extras.getString("daily_recommend");
                            Gson gson = new Gson();
                            // Parsed the same way as the hot music list, so a parse failure also
                            // skips the listener.
                            List<PlayMusicInfo> dailyRecommendInfos = gson.fromJson(dailyRecommendStr, new TypeToken<List<PlayMusicInfo>>() {
                            }.getType());
                            dailyRecommendListener.onMusicInfoListReceived();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "is_login_action":
                    if (loginCallback != null) {
                        Log.i("MediaSdk-iot", "receive login action " + loginCallback);
                        // Updated only while loginCallback is set; a missing is_login key counts
                        // as not logged in.
                        loggedIn = extras.getBoolean("is_login", false);
                        loginCallback.onLoginResult(extras.getBoolean("is_login", false));
                    }
                    break;
                case "get_login_action":
                    // Stores the flag without notifying anyone.
                    loggedIn = (extras.getBoolean("get_login", false));
                    break;
                case "star_action":
                    if (starResultListener != null) {
                        MediaSdkLogger.log("onSessionEvent: [code]= " + extras.getInt("code") + " [message]= " + extras.getString("message") + " [foreground]= " + extras.getBoolean("foreground"));
                        starResultListener.onStarResult();
                    }
                    break;

                case "play_position_change_action":
                    if (statePlayPositionListener != null) {
                        int playPosition = extras.getInt("play_position", 0);
                        statePlayPositionListener.onPlayPositionChanged();
                    }
                    break;

                case "is_background_action":
                    if (metaDataCallBack != null) {
                        boolean isBackground = extras.getBoolean("is_background", false);
                    }
                    break;
                case "get_lyric_action":
                    // Forwarded only when the lyric array is present; metaDataCallBack is non-null
                    // here because of the early return.
                    if (extras.getStringArray("lyric") != null) {
                        metaDataCallBack.onLyricArrayChanged(extras.getStringArray("lyric"));
                    }
                    break;
                case "binding_click":
                    MediaSdkLogger.log("bindingEventListener");
                    if (bindingEventListener != null) {
                        bindingEventListener.onBindingEvent();
                    } else
                        MediaSdkLogger.log("bindingEventListener==null");
                    break;
                case "privacy_action":
                    // A missing key counts as no consent, which also triggers the bring-to-front
                    // launch below.
                    boolean init_privacy = extras.getBoolean("is_privacy_init", false);
                    MediaSdkLogger.log("PRIVACY_ACTION:" + init_privacy);
                    if (privacyCallBack != null) {
                        privacyCallBack.onPrivacyResult(init_privacy);
                    }
                    if (privacyStateCallBack != null) {
                        privacyStateCallBack.onPrivacyResult(init_privacy);
                    } else {
                        MediaSdkLogger.log("privacyCallBack is null");
                    }
                    if (!init_privacy) {
                        //未同意隐私协议时把音乐app拉到前台
                        if (activeSessionListener.appContext != null) {
                            Context appContext = activeSessionListener.appContext;
                            MediaSdkLogger.log("playMedia reason = 3 showUi = 1 viewType = 1");
                            MediaSdkLogger.log("bringToFront\uff1a");
                            // The intent carries this custom-scheme URI and MIME type and is
                            // limited to the music app's package, so only that app can resolve it.
                            Uri uri = new Uri.Builder().scheme("front").authority("netease.audioplayer")
                                    .path("bringToFront").build();
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "voice/audio");
                                intent.setPackage("com.netease.cloudmusic.iot");
                                // Starting an activity from a non-Activity context requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                if (appContext instanceof Application) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                appContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(appContext, "\u8bf7\u5148\u5b89\u88c5\u5e94\u7528!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        MediaSdkLogger.log("PRIVACY_ACTION:" + init_privacy);
                    }
                    break;
                case "play_mode_action":
                    int mode = extras.getInt("play_mode", 1);
                    break;
                case "com.netease.cloudmusic.iot.SEARCH_RESULT":
                    int errCode = extras.getInt("search_result_key", -1);
                    int resultCount = extras.getInt("search_result_count", 0);
                    break;
                // Unknown event names are ignored.
                default:
                    break;
            }
        }
    };

}
