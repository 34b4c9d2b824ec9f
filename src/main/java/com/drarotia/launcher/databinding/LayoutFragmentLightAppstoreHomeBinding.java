/*
 * Binds layout_fragment_light_appstore_home: a ScrollView root with two LinearLayouts, content and
 * container. The inflate overloads inflate the layout and call bind. bind looks up content and
 * then container and throws a NullPointerException naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentLightAppstoreHomeBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final LinearLayout content;
    /**
     * Unannotated, though bind only passes a container it has checked for null.
     */
    public final LinearLayout container;

    public LayoutFragmentLightAppstoreHomeBinding(@NonNull ScrollView rootView,
                                                   @NonNull LinearLayout content, LinearLayout container) {
        this.rootView = rootView;
        this.content = content;
            this.container = container;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent contributes layout parameters only. An explicit addView follows and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // content is looked up before container, so if both are missing the message names content.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root must be a ScrollView, else the cast throws ClassCastException.
            return new LayoutFragmentLightAppstoreHomeBinding((ScrollView) rootView, content, container);
        }
        // Resolves the missing id to its package:id/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
