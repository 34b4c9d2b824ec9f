package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is stored. The text and list views passed in are not kept, so this binding cannot
 * reach them.
 */
public final class DialogLanguagesBinding implements ViewBinding {
    public final FrameLayout rootView;

    public DialogLanguagesBinding(FrameLayout rootView, TextView textView, ListView listView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
