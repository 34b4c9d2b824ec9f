package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A ScrollView root plus a LinearLayout content field. getRoot returns the ScrollView, not the
 * content layout.
 */
public final class LayoutFragmentLightAppstoreHomeBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final LinearLayout content;

    public LayoutFragmentLightAppstoreHomeBinding(@NonNull ScrollView rootView,
                                                   @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
