/*
 * Binds the theme store setting layout: a ConstraintLayout root holding one
 * SettingWallpaperLayout. The constructor is private, so instances come only from bind, which
 * either inflate overload reaches after inflating the layout. bind throws a NullPointerException
 * naming setting_wallpaper when that child is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;

public final class LayoutFragmentThemeStoreSettingBinding implements ViewBinding {
    /**
     * Private; getRoot is the only access to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SettingWallpaperLayout settingWallpaper;

    private LayoutFragmentThemeStoreSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull SettingWallpaperLayout settingWallpaper) {
        this.rootView = rootView;
        this.settingWallpaper = settingWallpaper;
    }

    /**
     * Returns ConstraintLayout, narrowed from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentThemeStoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentThemeStoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_theme_store_setting, parent, false);
        if (attachToParent) {
            // Throws when parent is null and attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeStoreSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.setting_wallpaper;
            SettingWallpaperLayout settingWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (settingWallpaper == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new LayoutFragmentThemeStoreSettingBinding((ConstraintLayout) rootView, settingWallpaper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
