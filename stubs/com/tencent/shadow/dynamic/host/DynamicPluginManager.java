// Stand-in for Tencent Shadow (not served by any registry here; its plugin host framework cannot be
// had, so no plugin is ever loaded): the host side of the plugin
// manager. The manager apk cannot be loaded here, so enter() starts nothing: it logs that plugins
// are unavailable and ends the enter through the callback (closing the loading view, then
// complete).
package com.tencent.shadow.dynamic.host;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

public class DynamicPluginManager {
    private final PluginManagerUpdater updater;
    private final File cacheDir;

    public DynamicPluginManager(PluginManagerUpdater updater) {
        this(updater, null);
    }

    public DynamicPluginManager(PluginManagerUpdater updater, File cacheDir) {
        this.updater = updater;
        this.cacheDir = cacheDir;
    }

    public void enter(Context context, long fromId, Bundle bundle, EnterCallback callback) {
        File apk = updater == null ? null : updater.getLatest();
        Log.w("Shadow", "enter(" + fromId + "): plugin manager " + apk + " cannot be loaded, plugins are unavailable");
        if (callback != null) {
            callback.onCloseLoadingView();
            callback.onEnterComplete();
        }
    }
}
