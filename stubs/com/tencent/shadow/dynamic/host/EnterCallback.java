// Stand-in for Tencent Shadow (not served by any registry here; its plugin host framework cannot be
// had, so no plugin is ever loaded): the callback of entering the
// plugin manager.
package com.tencent.shadow.dynamic.host;

import android.view.View;

public interface EnterCallback {
    void onShowLoadingView(View view);

    void onCloseLoadingView();

    void onEnterComplete();
}
