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

/**
 * Binding for one app entry inside a folder; getRoot returns rootLayout.
 */
public final class LayoutTheme2HomeAppFolderItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final LocalAppIconViewTheme2 appIconView;
    @NonNull
    public final DarkModeTextView titleText;

    public LayoutTheme2HomeAppFolderItemBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull LocalAppIconViewTheme2 appIconView, @NonNull DarkModeTextView titleText) {
        this.rootLayout = rootLayout;
        this.appIconView = appIconView;
        this.titleText = titleText;
    }

    @NonNull
    public static LayoutTheme2HomeAppFolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        int id;
        View rootView = inflater.inflate(R.layout.layout_theme2_home_app_folder_item, parent, false);
        id = R.id.local_app_icon_view;
        LocalAppIconViewTheme2 appIconView = ViewBindings.findChildViewById(rootView, id);
        if (appIconView != null) {
            id = R.id.title;
            DarkModeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The inflated root must be a LinearLayoutCompat, or this cast throws
                // ClassCastException.
                return new LayoutTheme2HomeAppFolderItemBinding((LinearLayoutCompat) rootView, appIconView, titleText);
            }
        }
        // id holds the failed lookup, so the message names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
