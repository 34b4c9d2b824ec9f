/*
 * Binds the layout_theme2_home_app_folder_item tree: a LinearLayoutCompat root with a
 * LocalAppIconViewTheme2 and a DarkModeTextView with id title. Three inflate overloads funnel into
 * the three-argument one, which inflates the root and passes it to bind. bind requires both
 * children, in that order, and throws naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.app.widget.LocalAppIconViewTheme2;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

public final class LayoutTheme2HomeAppFolderItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final LocalAppIconViewTheme2 localAppIconView;
    @NonNull
    public final DarkModeTextView titleText;

    public LayoutTheme2HomeAppFolderItemBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull LocalAppIconViewTheme2 localAppIconView, @NonNull DarkModeTextView titleText) {
        this.rootLayout = rootLayout;
        this.localAppIconView = localAppIconView;
        this.titleText = titleText;
    }

    @NonNull
    public static LayoutTheme2HomeAppFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTheme2HomeAppFolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout params. addView below does the attaching, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_theme2_home_app_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTheme2HomeAppFolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Always passes false, so this overload uses the parent for layout params but never
        // attaches the root.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static LayoutTheme2HomeAppFolderItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.local_app_icon_view;
        LocalAppIconViewTheme2 localAppIconView = ViewBindings.findChildViewById(rootView, id);
        if (localAppIconView != null) {
            // The title view is found under id title, though its field is named titleText.
            id = R.id.title;
            DarkModeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new LayoutTheme2HomeAppFolderItemBinding((LinearLayoutCompat) rootView, localAppIconView, titleText);
            }
        }
        // Example: if local_app_icon_view is missing, id is still R.id.local_app_icon_view and
        // title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
