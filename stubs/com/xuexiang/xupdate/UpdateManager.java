// Stand-in for the xuexiang XUpdate library (not served by any registry here): one update run: it checks
// the URL through the HTTP service, parses the answer, prompts when there is an update, and
// downloads and installs the apk.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.logs.UpdateLog;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {
    private final Context context;
    private final String url;
    private final OnFileDownloadListener downloadListener;
    /** The HTTP service used for the check and the download. */
    public IUpdateHttpService mIUpdateHttpService;
    /** Whether the check runs on Wi-Fi only. */
    public boolean mIsWifiOnly;

    UpdateManager(Builder builder) {
        context = builder.context;
        url = builder.updateUrl;
        downloadListener = builder.onFileDownloadListener;
        mIUpdateHttpService = XUpdate.get().httpService;
        mIsWifiOnly = builder.isWifiOnly;
    }

    /** Runs the check: GETs the URL, parses the answer and prompts when there is an update. */
    public void checkVersion() {
        if (TextUtils.isEmpty(url)) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST);
            return;
        }
        mIUpdateHttpService.asyncGet(url, new TreeMap<>(), new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onAfterCheck();
                if (TextUtils.isEmpty(result)) {
                    _XUpdate.onUpdateError(UpdateError.CHECK_JSON_EMPTY);
                    return;
                }
                UpdateEntity entity;
                try {
                    entity = XUpdate.get().parser.parseJson(result);
                } catch (Exception e) {
                    entity = null;
                }
                if (entity == null) {
                    _XUpdate.onUpdateError(UpdateError.CHECK_PARSE);
                } else if (!entity.isHasUpdate()) {
                    _XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION);
                } else {
                    XUpdate.get().prompter.showPrompt(entity, UpdateManager.this, new PromptEntity());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                onAfterCheck();
                _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST);
            }
        });
    }

    /** Ends a check. */
    public void onAfterCheck() {
        UpdateLog.d("check finished: " + url);
    }

    /** Downloads the entity's apk and installs it unless the listener handles the file (startDownload). */
    public void l(UpdateEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getDownloadUrl())) return;
        startDownload(entity);
    }

    @Override
    public void startDownload(UpdateEntity entity) {
        String downloadUrl = entity.getDownloadUrl();
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        int query = fileName.indexOf('?');
        if (query >= 0) fileName = fileName.substring(0, query);
        if (!fileName.endsWith(".apk")) fileName = entity.getVersionName() + ".apk";
        String dir = UpdateUtils.getDefaultDiskCacheDirPath();
        new File(dir).mkdirs();
        mIUpdateHttpService.download(downloadUrl, dir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (downloadListener != null) downloadListener.onStart();
            }

            @Override
            public void onProgress(long total, float progress) {
                if (downloadListener != null) downloadListener.onProgress(total, progress);
            }

            @Override
            public void onSuccess(File file) {
                if (downloadListener == null || downloadListener.onCompleted(file)) install(file);
            }

            @Override
            public void onError(Throwable throwable) {
                if (downloadListener != null) downloadListener.onError(throwable);
                _XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED);
            }
        });
    }

    @Override
    public void cancelDownload() {
        if (url != null) mIUpdateHttpService.cancelDownload(url);
    }

    private void install(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            _XUpdate.onUpdateError(UpdateError.INSTALL_FAILED);
        }
    }

    public static class Builder {
        final Context context;
        /** The URL of the update check. */
        public String updateUrl;
        /** The listener of the apk download. */
        public OnFileDownloadListener onFileDownloadListener;
        /** Whether to check on Wi-Fi only. */
        public boolean isWifiOnly;

        Builder(Context context) {
            this.context = context;
        }

        /** Builds the manager. */
        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
