/*
 * Binds the wallpaper settings layout to five SettingSwitchView controls. inflate adds the
 * layout's views straight into a required parent and then binds against that parent, while bind
 * can also be called on a view tree built elsewhere. bind looks the controls up one at a time and
 * throws a NullPointerException naming the first one it cannot find, so an instance always holds
 * all five.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.settings.widget.SettingSwitchView;

/**
 * Binding for layout/layout_setting_wallpaper.xml.
 */
public final class LayoutSettingWallpaperBinding implements ViewBinding {
    /**
     * Private, unlike the switch fields, so callers reach the root only through getRoot.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final SettingSwitchView themeSkinCacheApply;
    @NonNull
    public final SettingSwitchView wallpaperAlbumSync;
    @NonNull
    public final SettingSwitchView wallpaperCacheAlbumSync;
    @NonNull
    public final SettingSwitchView wallpaperCompatMode;
    @NonNull
    public final SettingSwitchView wallpaperHardDecoder;

    private LayoutSettingWallpaperBinding(@NonNull View rootView,
            @NonNull SettingSwitchView themeSkinCacheApply,
            @NonNull SettingSwitchView wallpaperAlbumSync,
            @NonNull SettingSwitchView wallpaperCacheAlbumSync,
            @NonNull SettingSwitchView wallpaperCompatMode,
            @NonNull SettingSwitchView wallpaperHardDecoder) {
        this.rootView = rootView;
        this.themeSkinCacheApply = themeSkinCacheApply;
        this.wallpaperAlbumSync = wallpaperAlbumSync;
        this.wallpaperCacheAlbumSync = wallpaperCacheAlbumSync;
        this.wallpaperCompatMode = wallpaperCompatMode;
        this.wallpaperHardDecoder = wallpaperHardDecoder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent, checked explicitly, because the two-argument inflate attaches
     * the inflated views to it and bind then treats parent as the root.
     */
    @NonNull
    public static LayoutSettingWallpaperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_setting_wallpaper, parent);
        // Binding parent rather than a freshly inflated view means getRoot returns the caller's
        // container.
        return bind(parent);
    }

    @NonNull
    public static LayoutSettingWallpaperBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups go in field order and the first missing control ends the block. If both
        // wallpaper_compat_mode and wallpaper_hard_decoder are absent, only wallpaper_compat_mode
        // is reported.
        missingId: {
            id = R.id.theme_skin_cache_apply;
            SettingSwitchView themeSkinCacheApply = ViewBindings.findChildViewById(rootView, id);
            if (themeSkinCacheApply == null) {
                break missingId;
            }

            id = R.id.wallpaper_album_sync;
            SettingSwitchView wallpaperAlbumSync = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperAlbumSync == null) {
                break missingId;
            }

            id = R.id.wallpaper_cache_album_sync;
            SettingSwitchView wallpaperCacheAlbumSync = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperCacheAlbumSync == null) {
                break missingId;
            }

            id = R.id.wallpaper_compat_mode;
            SettingSwitchView wallpaperCompatMode = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperCompatMode == null) {
                break missingId;
            }

            id = R.id.wallpaper_hard_decoder;
            SettingSwitchView wallpaperHardDecoder = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperHardDecoder == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any View class works as the root.
            return new LayoutSettingWallpaperBinding(rootView, themeSkinCacheApply, wallpaperAlbumSync, wallpaperCacheAlbumSync, wallpaperCompatMode, wallpaperHardDecoder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
