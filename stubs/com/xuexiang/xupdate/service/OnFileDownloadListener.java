// Stand-in for the xuexiang XUpdate library (not served by any registry here): the listener of an apk download.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** Progress (onProgress): total bytes and the fraction done. */
    void a(long total, float progress);

    /** The download finished (onCompleted); true lets the library install the file. */
    boolean b(File file);

    void onError(Throwable throwable);
}
