// Stand-in for iFlytek MSC speech SDK (not served by any registry here; its cloud speech service
// cannot be had): the callback of engine set-up.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
