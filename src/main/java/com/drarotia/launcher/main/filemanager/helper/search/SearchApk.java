package com.drarotia.launcher.main.filemanager.helper.search;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.drarotia.launcher.main.filemanager.file.BaseFile;
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil;

import java.io.File;

/**
 * Builds entries for apk files and reads label, package name, icon and install state from the
 * archive.
 */
public class SearchApk implements ISearchFile<BaseFile> {
    public PackageManager packageManager;

    public Object checkFileWithType(String str, boolean z) {
        return checkFileWithType(new File(str), z);
    }

    @Override // com.drarotia.launcher.main.filemanager.helper.search.ISearchFile
    public final BaseFile checkFileWithType(File file, boolean z) {
        try {
            if (file == null) {
                return null;
            }
            String name = file.getName();
            if (FileTypeUtil.isApkFile(name)) {
                BaseFile baseFile = new BaseFile();
                baseFile.name = file.getName();
                baseFile.path = file.getAbsolutePath();
                baseFile.directory = file.isDirectory();
                baseFile.size = 3;
                baseFile.selected = file.canRead();
                file.canWrite();
                return parseApkInfo(baseFile, z);
            }
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * When z is true, an archive that cannot be read yields null; when false, the entry returns
     * without label, icon or kind.
     */
    public final BaseFile parseApkInfo(BaseFile baseFile, boolean z) {
        int i;
        PackageInfo packageArchiveInfo;
        ApplicationInfo applicationInfo;
        PackageManager packageManager = this.packageManager;
        try {
            // Parsing failures, including a null packageManager, land in the empty catch and fall
            // through to the z check.
            if (!TextUtils.isEmpty(baseFile.path) && (packageArchiveInfo = packageManager.getPackageArchiveInfo(baseFile.path, 1)) != null && (applicationInfo = packageArchiveInfo.applicationInfo) != null) {
                // Points the info at the archive so loadLabel and loadIcon read its resources.
                applicationInfo.sourceDir = baseFile.path;
                applicationInfo.publicSourceDir = baseFile.path;
                // The extension field holds the app label and mimeType holds the package name.
                baseFile.extension = applicationInfo.loadLabel(packageManager).toString();
                baseFile.mimeType = packageArchiveInfo.packageName;
                baseFile.icon = applicationInfo.loadIcon(packageManager);
                int i2 = packageArchiveInfo.versionCode;
                String mimeType = baseFile.mimeType;
                PackageInfo packageInfo = null;
                try {
                    // A package that is not installed throws here; the exception is swallowed and
                    // leaves packageInfo null.
                    packageInfo = packageManager.getPackageInfo(mimeType, 0);
                } catch (Exception unused2) {
                }
                // 0: not installed, 1: installed version is newer, 2: same version, 3: archive is newer
                if (packageInfo == null) {
                    i = 0;
                } else {
                    try {
                        String str = packageInfo.packageName;
                        int i3 = packageInfo.versionCode;
                        if (mimeType.equals(str)) {
                            if (i2 == i3) {
                                i = 2;
                            } else {
                                // Archive versionCode 12 against installed 10 gives 3; 8 against
                                // 10 gives 1.
                                i = i2 > i3 ? 3 : i2 >= i3 ? 0 : 1;
                            }
                        } else {
                            i = 0;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        i = 0;
                    }
                }
                baseFile.kind = i;
                return baseFile;
            }
        } catch (Exception unused) {
        }
        if (z) {
            return null;
        }
        return baseFile;
    }
}
