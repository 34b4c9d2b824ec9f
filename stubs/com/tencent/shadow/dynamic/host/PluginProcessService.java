// Stand-in for Tencent Shadow (not served by any registry here; its plugin host framework cannot be
// had, so no plugin is ever loaded): the service of the plugin
// process; it offers no binder, as no plugin can be loaded.
package com.tencent.shadow.dynamic.host;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PluginProcessService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
