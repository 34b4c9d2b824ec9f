/*
 * Requests Android runtime permissions for the strings in permissions and reports the outcome to a
 * CarPermissionCallback. requestPermissions checks the request against the manifest, sorts
 * declared permissions into granted and still-to-request, and either reports at once or starts a
 * transparent UtilsTransActivity driven by PermissionActivityImpl. That delegate reads its work
 * from the static sInstance, asks the system, then sorts each requested permission into granted or
 * denied before calling notifyResult. The public lists are state shared between the instance and
 * the activity, so they are rebuilt at the start of each requestPermissions call and read back
 * after the system dialog returns.
 */
package com.drarotia.launcher.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.sun.security.ec.StringConcatHelpers;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.drarotia.launcher.androidcar.CarPermissionCallback;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

final public class PermissionExtUtils {
    private static final String TAG = "PermissionUtils";
    /**
     * Instance read by PermissionActivityImpl; the activity only does work when this holds the
     * object whose permissionsRequest was just filled.
     */
    public static PermissionExtUtils sInstance;


    /**
     * Permissions or permission groups to ask for; null or empty makes requestPermissions log and
     * return without touching the callback.
     */
    public String[] permissions;

    /**
     * Declared permissions in first-seen order; the set drops duplicates that
     * splitManifestPermissions can return when requested groups overlap.
     */
    public LinkedHashSet<String> manifestPermissions;
    public ArrayList<String> permissionsRequest;
    public ArrayList<String> grantedPermissions;
    /**
     * Holds both strings missing from the manifest and permissions the user refused, so any entry
     * here stops onGranted.
     */
    public ArrayList<String> deniedPermissions;
    /**
     * Holds only permissions refused at runtime, always a subset of deniedPermissions.
     */
    public ArrayList<String> failedPermissions;

    /**
     * Below API 23 permissions are granted at install time, so every permission counts as granted
     * without a check.
     */
    public static boolean isPermissionGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(Utils.getApp(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns declared permissions first and unmatched request strings second. Each string is
     * expanded with PermissionConstants.getPermissions and every member found in the manifest is
     * kept; the string is reported lacking only if no member matched. Example: a string expanding
     * to two permissions of which one is declared adds that one and is not reported.
     */
    public static Pair<List<String>, List<String>> splitManifestPermissions(String... permissions) {
        List<String> manifestPermissions = new ArrayList<>();
        List<String> lackPermissions = new ArrayList<>();
        String packageName = Utils.getApp().getPackageName();
        PackageManager pm = Utils.getApp().getPackageManager();
        List<String> manifestPermissionList;
        try {
            String[] permissionArray = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            // A package declaring no permissions gives null, which is treated as an empty list.
            manifestPermissionList = permissionArray == null
                    ? Collections.<String>emptyList()
                    : Arrays.asList(permissionArray);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // With no readable manifest every requested string ends up in the lacking list.
            manifestPermissionList = Collections.emptyList();
        }
        for (String p : permissions) {
            boolean isAdd = false;
            for (String pp : PermissionConstants.getPermissions(p)) {
                if (manifestPermissionList.contains(pp)) {
                    manifestPermissions.add(pp);
                    isAdd = true;
                }
            }
            if (!isAdd) {
                lackPermissions.add(p);
                SentryLogcatAdapter.e(TAG, "U should add the permission of "
                        + p + " in manifest.");
            }
        }
        return Pair.create(manifestPermissions, lackPermissions);
    }

    public final void requestPermissions() {
        if (permissions == null || permissions.length <= 0) {
            SentryLogcatAdapter.e(TAG, "No permissions to request.");
            return;
        }
        // Fresh collections on each call keep results of an earlier request out of this one.
        manifestPermissions = new LinkedHashSet<String>();
        this.permissionsRequest = new ArrayList<String>();
        this.grantedPermissions = new ArrayList<String>();
        this.deniedPermissions = new ArrayList<String>();
        this.failedPermissions = new ArrayList<String>();
        Pair<List<String>, List<String>> pair = splitManifestPermissions(permissions);
        //权限校验
        manifestPermissions.addAll(pair.first);
        deniedPermissions.addAll(pair.second);

        // On API levels before 23 every declared permission is reported as granted without showing
        // a dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            grantedPermissions.addAll(manifestPermissions);
            notifyResult();
            return;
        }
        for (String permission : manifestPermissions) {
            if (isPermissionGranted(permission)) {
                grantedPermissions.add(permission);
            } else {
                this.permissionsRequest.add(permission);
            }
        }
        // When everything is already granted the result is reported synchronously; otherwise the
        // transparent activity asks the user and reports later.
        if (this.permissionsRequest.isEmpty()) {
            notifyResult();
        } else {
            PermissionActivityImpl.start(1);
        }
    }

    /**
     * Receives one result at most, because notifyResult clears it after use.
     */
    public CarPermissionCallback callback;

    /**
     * Expects deniedPermissions to have been created by requestPermissions whenever a callback is
     * set. Only onGranted is invoked; a denial is just logged. Clearing the callback makes a
     * second call do nothing.
     */
    public final void notifyResult() {
        if (this.callback != null) {
            CarPermissionCallback call = this.callback;
            if (this.deniedPermissions.isEmpty()) {
                LogUtils.d(StringConcatHelpers.concat("request permission ", call.permission, " onGranted"));
                Function0 onGranted = call.onGranted;
                try {
                    if (onGranted != null) {
                        onGranted.invoke();
                    }
                } catch (Throwable e) {
                    // failures of the granted action are logged and not rethrown
                    SentryLogcatAdapter.e(TAG, "onGranted failed.", e);
                }
            } else {
                LogUtils.d(StringConcatHelpers.concat("request permission ", call.permission, " onDenied"));
            }
            this.callback = null;
        }
    }

    public interface SimpleCallback {
    }

    public interface FullCallback {
    }

    public interface SingleCallback {
    }

    /**
     * Delegate for a transparent activity that shows the system permission dialog and finishes on
     * a touch, a permission result, an activity result or a failed guard.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static final class PermissionActivityImpl extends UtilsTransActivity.TransActivityDelegate {

        public static final PermissionActivityImpl INSTANCE = new PermissionActivityImpl();

        /**
         * Type 1 is the only value onCreated accepts; any other value finishes the activity at
         * once.
         */
        public static void start(final int type) {
            UtilsTransActivity.start(new Utils.Consumer<Intent>() {
                @Override
                public void accept(Intent data) {
                    data.putExtra("TYPE", type);
                }
            }, INSTANCE);
        }

        @Override
        public void onCreated(@NonNull final UtilsTransActivity activity, @Nullable Bundle savedInstanceState) {
            Window window = activity.getWindow();
            // Not-touchable plus outside-touch watching lets touches reach the windows behind
            // while the dialog is pending.
            window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            int type = activity.getIntent().getIntExtra("TYPE", -1);
            if (type != 1) {
                activity.finish();
                SentryLogcatAdapter.e(TAG, "type is wrong.");
                return;
            }
            // Each guard below finishes the activity, so a missing or empty request never leaves
            // it on screen.
            PermissionExtUtils permissionUtils = PermissionExtUtils.sInstance;
            if (permissionUtils == null) {
                SentryLogcatAdapter.e(TAG, "sInstance is null.");
                activity.finish();
                return;
            }
            ArrayList<String> permissionsRequest = permissionUtils.permissionsRequest;
            if (permissionsRequest == null) {
                SentryLogcatAdapter.e(TAG, "mPermissionsRequest is null.");
                activity.finish();
                return;
            }
            if (permissionsRequest.size() <= 0) {
                SentryLogcatAdapter.e(TAG, "mPermissionsRequest's size is no more than 0.");
                activity.finish();
                return;
            }
            try {
                androidx.vectordrawable.graphics.drawable.RuntimePermissionRequest.request(activity, permissionUtils.permissionsRequest.toArray(new String[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestPermissionsResult(@NonNull UtilsTransActivity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // grantResults is not read; each requested permission is checked again with
            // isPermissionGranted, so the lists reflect the system state after the dialog.
            activity.finish();
            PermissionExtUtils permissionUtils = PermissionExtUtils.sInstance;
            if (permissionUtils != null
                    && permissionUtils.permissionsRequest != null) {
                try {
                    for (String pp : permissionUtils.permissionsRequest) {
                        if (PermissionExtUtils.isPermissionGranted(pp)) {
                            permissionUtils.grantedPermissions.add(pp);

                        } else {
                            permissionUtils.deniedPermissions.add(pp);
                            try {
                                permissionUtils.failedPermissions.add(pp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    permissionUtils.notifyResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean dispatchTouchEvent(@NonNull UtilsTransActivity activity, MotionEvent ev) {
            // Any touch that reaches the activity closes it and is consumed.
            activity.finish();
            return true;
        }

        @Override
        public void onActivityResult(@NonNull UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
            activity.finish();
        }

        @Override
        public void onDestroy(@NonNull UtilsTransActivity activity) {
            super.onDestroy(activity);
        }
    }

    public interface OnExplainListener {
        interface ShouldRequest {
        }
    }

    public interface OnRationaleListener {
        interface ShouldRequest {
        }
    }

    public interface ThemeCallback {
    }
}
