package com.drarotia.launcher.main.filemanager.util;

import android.os.Environment;

import com.drarotia.launcher.App;
import com.drarotia.launcher.R;

import java.util.ArrayList;

public class Util {
    public static final String externalStorageDir;
    public static final String localFileTitle;
    /** The default storage point (internal storage); a page on any other mount closes when mounts change. */
    public static final String DEFAULT_POTINT;
    public static class SdCardInfo {

    }

    static {
        externalStorageDir = Environment.getExternalStorageDirectory().toString();
        DEFAULT_POTINT = externalStorageDir;
        new ArrayList();
        // App.instance must be set before this class is first used, or class initialisation fails.
        localFileTitle = App.instance.getString(R.string.utilities_item_file_local);
    }

}
