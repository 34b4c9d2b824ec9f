/*
 * Binds a layout whose only bound view is its FrameLayout root, so there are no child lookups. The
 * inflate overloads create layout_fragment_home_container and pass the root to bind, which checks
 * it for null and casts it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.R;

public final class LayoutFragmentHomeContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutFragmentHomeContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_fragment_home_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the only view; it must be a FrameLayout.
     */
    @NonNull
    public static LayoutFragmentHomeContainerBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a binding with a null root could be
        // built. The explicit throw stops that with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than FrameLayout fails here with ClassCastException.
        return new LayoutFragmentHomeContainerBinding((FrameLayout) rootView);
    }
}
