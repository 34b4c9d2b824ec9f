/*
 * An empty notification listener service whose component name lets getActiveSessions pass its
 * permission check once the user grants notification access.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.annotation.TargetApi;
import android.service.notification.NotificationListenerService;

@TargetApi(21)
public class NotificationListener extends NotificationListenerService {
    // do nothing ,check notification access
    public static final int DEFAULT_FLAG = 0;
}
