// Stand-in for the xuexiang XUpdate library (not served by any registry here): what a prompt drives: the download of the update.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateProxy {
    void startDownload(UpdateEntity updateEntity);

    void cancelDownload();
}
