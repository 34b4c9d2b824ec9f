// Stand-in for the xuexiang XUpdate library (not served by any registry here): the HTTP service of the check and the download.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** Progress: total bytes and the fraction done. */
        void onProgress(long total, float progress);

        /** The file is complete. */
        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
