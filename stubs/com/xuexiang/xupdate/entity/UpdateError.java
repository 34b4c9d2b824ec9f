// Stand-in for the xuexiang XUpdate library (not served by any registry here): an update failure, by code.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_NO_WIFI = 2001;
    public static final int CHECK_NO_NETWORK = 2002;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_JSON_EMPTY = 2005;
    public static final int CHECK_PARSE = 2006;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int INSTALL_FAILED = 5000;

    private final int code;

    public UpdateError(int code) {
        super("update error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
