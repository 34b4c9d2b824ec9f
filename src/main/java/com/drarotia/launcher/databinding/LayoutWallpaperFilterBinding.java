/*
 * Binds the wallpaper filter layout: a FrameLayout root holding two LinearLayout containers, two
 * RecyclerViews and three plain views named close, reset and sure. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up all seven children by id in a fixed order
 * and returns a binding only when each one is present. The first missing view ends the search with
 * a NullPointerException naming its id. The constructor is private, so every instance comes from
 * bind with all fields non-null.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_wallpaper_filter.xml.
 */
public final class LayoutWallpaperFilterBinding implements ViewBinding {
    /**
     * Private, so the root is reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout classifyItemContainer;
    @NonNull
    public final RecyclerView classifyItemOtherRlv;
    /**
     * close, reset and sure are typed View, so any view type at these ids is accepted, and callers
     * get only View methods unless they cast.
     */
    @NonNull
    public final View close;
    @NonNull
    public final RecyclerView ratioItemRlv;
    @NonNull
    public final View reset;
    @NonNull
    public final LinearLayout sortItemContainer;
    @NonNull
    public final View sure;

    /**
     * Two RecyclerView and three View parameters share types, so a swap within either group would
     * compile; the argument list in bind must track this order exactly.
     */
    private LayoutWallpaperFilterBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout classifyItemContainer,
            @NonNull RecyclerView classifyItemOtherRlv,
            @NonNull View close,
            @NonNull RecyclerView ratioItemRlv,
            @NonNull View reset,
            @NonNull LinearLayout sortItemContainer,
            @NonNull View sure) {
        this.rootView = rootView;
        this.classifyItemContainer = classifyItemContainer;
        this.classifyItemOtherRlv = classifyItemOtherRlv;
        this.close = close;
        this.ratioItemRlv = ratioItemRlv;
        this.reset = reset;
        this.sortItemContainer = sortItemContainer;
        this.sure = sure;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWallpaperFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWallpaperFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout's own root for bind rather than parent; parent only
        // lends layout params here.
        View root = inflater.inflate(R.layout.layout_wallpaper_filter, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWallpaperFilterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // Containers are checked first. For example, if sort_item_container and sure were both
            // missing, the search stops at sort_item_container, the sixth lookup, and only that id
            // is reported.
            id = R.id.classify_item_container;
            LinearLayout classifyItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (classifyItemContainer == null) {
                break missingId;
            }

            id = R.id.classify_item_other_rlv;
            RecyclerView classifyItemOtherRlv = ViewBindings.findChildViewById(rootView, id);
            if (classifyItemOtherRlv == null) {
                break missingId;
            }

            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.ratio_item_rlv;
            RecyclerView ratioItemRlv = ViewBindings.findChildViewById(rootView, id);
            if (ratioItemRlv == null) {
                break missingId;
            }

            id = R.id.reset;
            View reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.sort_item_container;
            LinearLayout sortItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (sortItemContainer == null) {
                break missingId;
            }

            id = R.id.sure;
            View sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // seven lookups succeeded.
            return new LayoutWallpaperFilterBinding((FrameLayout) rootView, classifyItemContainer, classifyItemOtherRlv, close, ratioItemRlv, reset, sortItemContainer, sure);
        }
        // The numeric id is turned into its package:type/entry resource name, so the message names
        // the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
