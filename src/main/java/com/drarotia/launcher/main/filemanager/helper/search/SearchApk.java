/*
 * Builds a file-manager entry for a name FileTypeUtil accepts as an apk. It then reads the label,
 * package name and icon through PackageManager and compares the archive's version code with any
 * installed copy. checkFileWithType fills the name, path and type fields and hands the entry to
 * parseApkInfo, which adds the package details and an install-state code in kind. The public
 * packageManager field must be set before use; if it is null, parsing fails inside a catch and
 * only dropUnparsed decides the result.
 */
package com.drarotia.launcher.main.filemanager.helper.search;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.drarotia.launcher.main.filemanager.file.BaseFile;
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil;

import java.io.File;

public class SearchApk implements ISearchFile<BaseFile> {
    public PackageManager packageManager;

    /**
     * Wraps the path in a File; a null path throws from the File constructor, outside the try.
     */
    public Object checkFileWithType(String path, boolean dropUnparsed) {
        return checkFileWithType(new File(path), dropUnparsed);
    }

    @Override // com.drarotia.launcher.main.filemanager.helper.search.ISearchFile
    public final BaseFile checkFileWithType(File file, boolean dropUnparsed) {
        try {
            if (file == null) {
                return null;
            }
            String name = file.getName();
            if (FileTypeUtil.isApkFile(name)) {
                BaseFile baseFile = new BaseFile();
                baseFile.name = file.getName();
                // The absolute path stored here is the one parseApkInfo hands to
                // getPackageArchiveInfo.
                baseFile.path = file.getAbsolutePath();
                baseFile.directory = file.isDirectory();
                // size carries the type code 3, not a byte count.
                baseFile.size = 3;
                baseFile.selected = file.canRead();
                file.canWrite();
                return parseApkInfo(baseFile, dropUnparsed);
            }
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * When dropUnparsed is true, an archive that cannot be read yields null; when false, the entry returns
     * without label, icon or kind.
     */
    public final BaseFile parseApkInfo(BaseFile baseFile, boolean dropUnparsed) {
        int installState;
        PackageInfo packageArchiveInfo;
        ApplicationInfo applicationInfo;
        PackageManager packageManager = this.packageManager;
        try {
            // Parsing failures, including a null packageManager, land in the empty catch and fall
            // through to the dropUnparsed check.
            if (!TextUtils.isEmpty(baseFile.path) && (packageArchiveInfo = packageManager.getPackageArchiveInfo(baseFile.path, 1)) != null && (applicationInfo = packageArchiveInfo.applicationInfo) != null) {
                // Pointing both source directories at the archive lets loadLabel and loadIcon read
                // resources from the uninstalled file.
                applicationInfo.sourceDir = baseFile.path;
                applicationInfo.publicSourceDir = baseFile.path;
                // The label is stored in extension and the package name in mimeType, so these
                // fields hold apk details rather than their usual meaning.
                baseFile.extension = applicationInfo.loadLabel(packageManager).toString();
                baseFile.mimeType = packageArchiveInfo.packageName;
                baseFile.icon = applicationInfo.loadIcon(packageManager);
                int archiveVersionCode = packageArchiveInfo.versionCode;
                String mimeType = baseFile.mimeType;
                PackageInfo packageInfo = null;
                try {
                    // getPackageInfo throws when the package is not installed, and the empty catch
                    // leaves packageInfo null, which gives state 0.
                    packageInfo = packageManager.getPackageInfo(mimeType, 0);
                } catch (Exception unused2) {
                }
                // 0: not installed, 1: installed version is newer, 2: same version, 3: archive is newer
                if (packageInfo == null) {
                    installState = 0;
                } else {
                    try {
                        String installedPackageName = packageInfo.packageName;
                        int installedVersionCode = packageInfo.versionCode;
                        // An installed package under a different name counts as not installed.
                        if (mimeType.equals(installedPackageName)) {
                            if (archiveVersionCode == installedVersionCode) {
                                installState = 2;
                            } else {
                                // Example: archive version 12 against installed 10 gives 3;
                                // archive 8 against installed 10 gives 1.
                                installState = archiveVersionCode > installedVersionCode ? 3 : archiveVersionCode >= installedVersionCode ? 0 : 1;
                            }
                        } else {
                            installState = 0;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        installState = 0;
                    }
                }
                // kind is set only on a successful parse; the fallback path returns the entry with
                // kind untouched.
                baseFile.kind = installState;
                return baseFile;
            }
        } catch (Exception unused) {
        }
        if (dropUnparsed) {
            return null;
        }
        return baseFile;
    }
}
