/*
 * Holds the views of the v2 wallpaper preview layout: a FrameLayout root with apply and cancel
 * text views, two ImageViews named img and pluginFake, and a PlayerView. Callers either inflate,
 * which creates the tree and hands its root to bind, or call bind on an existing root. Both paths
 * end in bind, which is the only caller of the private constructor. bind checks the five ids in
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.themestore.v2.widget.PlayerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_wallpaper_preview_v2.xml.
 */
public final class LayoutFragmentWallpaperPreviewV2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView applyButton;
    @NonNull
    public final TextView cancelButton;
    /**
     * Shares the img id name with the edit layout's UCropView, but here it is typed only as
     * ImageView, so any ImageView subclass satisfies bind.
     */
    @NonNull
    public final ImageView img;
    /**
     * bind throws ClassCastException if the view under player_view is not a PlayerView.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView pluginFake;

    /**
     * Private, so each instance has passed bind's five null checks.
     */
    private LayoutFragmentWallpaperPreviewV2Binding(@NonNull FrameLayout rootView,
            @NonNull TextView applyButton,
            @NonNull TextView cancelButton,
            @NonNull ImageView img,
            @NonNull PlayerView playerView,
            @NonNull ImageView pluginFake) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.img = img;
        this.playerView = playerView;
        this.pluginFake = pluginFake;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is not attached and is inflated without a parent's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater. A true value is honoured by the addView
        // below instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_preview_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewV2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Searches apply_button, cancel_button, img, player_view and plugin_fake in that order,
        // and the first gap ends the search with id set to that entry.
        missingId: {
            id = R.id.apply_button;
            TextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.plugin_fake;
            ImageView pluginFake = ViewBindings.findChildViewById(rootView, id);
            if (pluginFake == null) {
                break missingId;
            }

            // Built only when none of the five lookups returned null; the cast requires a
            // FrameLayout root.
            return new LayoutFragmentWallpaperPreviewV2Binding((FrameLayout) rootView, applyButton, cancelButton, img, playerView, pluginFake);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, for example
        // "<package>:id/plugin_fake".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
