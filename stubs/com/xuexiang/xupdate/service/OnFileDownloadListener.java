// Stand-in for the xuexiang XUpdate library (not served by any registry here): the listener of an apk download.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** Progress: total bytes and the fraction done. */
    void onProgress(long total, float progress);

    /** The download finished; true lets the library install the file. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
