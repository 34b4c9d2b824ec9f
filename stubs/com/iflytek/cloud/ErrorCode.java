// Stand-in for iFlytek MSC speech SDK (not served by any registry here; its cloud speech service
// cannot be had): result codes.
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech component is not available on this device. */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21002;

    private ErrorCode() {
    }
}
