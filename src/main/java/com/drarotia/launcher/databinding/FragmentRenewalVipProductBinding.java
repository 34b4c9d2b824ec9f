/*
 * Holds typed references to a FrameLayout root and its label TextView, and getRoot returns the
 * root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRenewalVipProductBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView labelText;

    /**
     * Both fields are final and assigned only here, so a binding cannot be pointed at other views.
     */
    public FragmentRenewalVipProductBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
