/*
 * Listens for screen and system-dialog broadcasts on the given Context and forwards screen-on
 * events to a single ScreenStateListener. registerListener stores the listener and registers the
 * inner receiver for four actions. Only SCREEN_ON reaches the listener, CLOSE_SYSTEM_DIALOGS is
 * logged with its reason, and the other two actions are received but ignored.
 */
package com.drarotia.launcher.service.floatball;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

public class BroadcastReceiverListener {

    public final Context mContext;
    public final ScreenBroadcastReceiver screenReceiver;
    /**
     * Set by registerListener; onReceive calls it on SCREEN_ON, so it must be set before that
     * broadcast arrives.
     */
    public ScreenStateListener screenStateListener;

    public BroadcastReceiverListener(Context context) {
        mContext = context;
        screenReceiver = new ScreenBroadcastReceiver();
    }

    /**
     * Each call stores the listener and registers the same screenReceiver instance with a newly
     * built filter.
     */
    public final void registerListener(ScreenStateListener screenStateListener) {
        this.screenStateListener = screenStateListener;
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction("android.intent.action.SCREEN_ON");
        screenStateFilter.addAction("android.intent.action.SCREEN_OFF");
        screenStateFilter.addAction("android.intent.action.USER_PRESENT");
        screenStateFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        ContextCompat.registerReceiver(mContext, screenReceiver, screenStateFilter, 2);
    }

    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @SuppressWarnings("deprecation")
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only SCREEN_ON has an effect beyond logging; SCREEN_OFF and USER_PRESENT land in
            // empty cases.
            switch (action) {
                case Intent.ACTION_SCREEN_OFF:
                    break;
                case Intent.ACTION_SCREEN_ON:
                    screenStateListener.onScreenOn();
                    break;
                case Intent.ACTION_USER_PRESENT:
                    break;
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                    // 关闭系统对话框的原因目前只记录日志
                    String reason = intent.getStringExtra("reason");
                    LogUtils.e("Receiver reason: " + reason);
                    // The reason extra can be absent, and the null check keeps the string switch
                    // from throwing; each listed reason currently leads to no action.
                    if (reason != null) {
                        switch (reason) {
                            case "homekey":
                            case "recentapps":
                            case "assist":
                            case "lock":
                                break;
                        }
                    }
                    break;
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();
    }

}
