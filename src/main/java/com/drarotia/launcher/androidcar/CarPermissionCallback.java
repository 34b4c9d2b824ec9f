package com.drarotia.launcher.androidcar;

import com.drarotia.launcher.permission.PermissionExtUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The request that {@link CarManagerDelegate#permission} hands to {@link PermissionExtUtils}:
 * the permission asked for and the action that PermissionExtUtils.notifyResult runs once it is
 * granted (null for none).
 */
public final class CarPermissionCallback implements PermissionExtUtils.SimpleCallback {
    public final String permission;
    public final Function0<Unit> onGranted;

    public CarPermissionCallback(String permission, Function0<Unit> onGranted) {
        this.permission = permission;
        this.onGranted = onGranted;
    }
}
