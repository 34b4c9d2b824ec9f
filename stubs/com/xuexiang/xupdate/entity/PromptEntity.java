// Stand-in for the xuexiang XUpdate library (not served by any registry here): how the update prompt looks.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
    public boolean ignoreDownloadError;
}
