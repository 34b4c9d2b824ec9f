/*
 * Binds a layout whose root is a FrameLayout containing two RecyclerViews, a nested FrameLayout
 * and a plain View. inflate loads R.layout.layout_fragment_theme_tab_wallpaper and passes the
 * result to bind. bind checks the four children in a fixed order and either builds the binding or
 * throws an exception naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentThemeTabWallpaperBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frameLayout;
    /**
     * topicsRlv and wallpaperFilterWrap carry no NonNull mark, though bind never constructs a
     * binding while either of them is null.
     */
    public final RecyclerView topicsRlv;
    /**
     * Typed as plain View, so callers get only View methods unless they cast it.
     */
    public final View wallpaperFilterWrap;

    public LayoutFragmentThemeTabWallpaperBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout, RecyclerView topicsRlv, View wallpaperFilterWrap) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
            this.topicsRlv = topicsRlv;
        this.wallpaperFilterWrap = wallpaperFilterWrap;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutFragmentThemeTabWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentThemeTabWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root rather than parent; attaching
        // by hand afterwards leaves bind working on the right view.
        View root = inflater.inflate(R.layout.layout_fragment_theme_tab_wallpaper, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeTabWallpaperBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each failed lookup breaks out of this block with id holding the view just searched. For
        // example, a missing topics_rlv leaves id equal to R.id.topics_rlv after the first two
        // views passed.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.topics_rlv;
            RecyclerView topicsRlv = ViewBindings.findChildViewById(rootView, id);
            if (topicsRlv == null) {
                break missingId;
            }

            id = R.id.wallpaper_filter_wrap;
            View wallpaperFilterWrap = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperFilterWrap == null) {
                break missingId;
            }

            // Casting assumes the layout's root is a FrameLayout; a different root type throws
            // ClassCastException.
            return new LayoutFragmentThemeTabWallpaperBinding((FrameLayout) rootView, recyclerView, frameLayout, topicsRlv, wallpaperFilterWrap);
        }
        // The numeric id is turned into its resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
