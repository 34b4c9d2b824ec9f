/*
 * Binds layout_fragment_light_appstore_cotainer, whose only bound view is its FrameLayout root.
 * The inflate overloads inflate the layout and pass the root to bind, which rejects null and
 * casts.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentLightAppstoreCotainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutFragmentLightAppstoreCotainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstoreCotainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreCotainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_cotainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreCotainerBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check prevents a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A non-FrameLayout root throws ClassCastException here.
        return new LayoutFragmentLightAppstoreCotainerBinding((FrameLayout) rootView);
    }
}
