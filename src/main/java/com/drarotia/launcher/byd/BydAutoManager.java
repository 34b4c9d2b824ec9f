/*
 * Loads the platform's car feature-id constants once, by reflection, into a shared map and two
 * static flags, then reads integer values from the system "auto" service through its hidden
 * getInt. Device classes take featureIds from getInstance and pass looked-up ids to getAutoInt.
 * Errors are printed and swallowed: getInstance still publishes a possibly empty map, and
 * getAutoInt returns 0 when there is no service or -99999 on failure.
 */
package com.drarotia.launcher.byd;

import com.drarotia.launcher.App;
import com.drarotia.launcher.main.location.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BydAutoManager {
    public static Object autoService = null;
    public static BydAutoManager instance = null;
    public static boolean canFd = true;
    public static boolean isToyota = false;
    public HashMap featureIds;

    /**
     * Called once at start: reads the platform's feature ids into the shared instance.
     */
    public static void syncAndBackup() {
        getInstance();
    }

    public static BydAutoManager getInstance() {
        if (instance == null) {
            BydAutoManager manager = new BydAutoManager();
            // Created before the lookup so that a failed reflection still leaves an empty,
            // non-null map.
            manager.featureIds = new HashMap();
            // Collects the platform's feature id constants by reflection
            try {
                Class<?> c = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds");
                Object featureIds = c.newInstance();
                for (Field field : c.getFields()) {
                    String key = field.getName();
                    try {
                        if ("isCanFD".equals(key)) {
                            canFd = field.getBoolean(featureIds);
                            LogUtil.logInfo("initFeatureIds-->isCanFD=" + canFd);
                        }
                        if ("isToyota".equals(key)) {
                            isToyota = field.getBoolean(featureIds);
                            LogUtil.logInfo("initFeatureIds-->isToyota=" + isToyota);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Boolean fields such as isCanFD cannot widen to int, so getInt throws for
                    // them and they stay out of the map.
                    try {
                        manager.featureIds.put(key, field.getInt(featureIds));
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                LogUtil.logInfo("mFeatureIds.size=" + manager.featureIds.size());
            } catch (Exception ex3) {
                ex3.printStackTrace();
            }
            // Assigned even after failures, so later calls skip the reflection and return this
            // same manager.
            instance = manager;
        }
        return instance;
    }

    public static int getAutoInt(int deviceType, int featureId) {
        try {
            if (autoService == null) {
                try {
                    // getSystemService returns null for an unregistered name, which leaves
                    // autoService null so the next call tries again.
                    autoService = App.instance.getSystemService("auto");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    autoService = null;
                }
            }
            // Runs before the null check, so with no service and no such class the result is
            // -99999 rather than 0.
            Class<?> autoManagerClass = Class.forName("android.hardware.BYDAutoManager");
            if (autoService == null) {
                return 0;
            }
            // getInt is hidden, so it is called by reflection
            Method getInt = autoManagerClass
                    .getDeclaredMethod("getInt", new Class[]{Integer.TYPE, Integer.TYPE});
            // Without this, invoking the non-public method throws and the caller gets -99999.
            getInt.setAccessible(true);
            Object obj = getInt.invoke(autoService, deviceType, featureId);
            return ((Integer) obj).intValue();
        } catch (Exception ex) {
            ex.printStackTrace();
            return -99999;
        }
    }
}
