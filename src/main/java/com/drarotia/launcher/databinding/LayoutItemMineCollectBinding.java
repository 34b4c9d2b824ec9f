/*
 * Binds the mine collect item layout: a FrameLayout root with a ConstraintLayout, five text views,
 * an image and an included layout. inflate builds the tree and hands its root to bind, which looks
 * the children up in a fixed order and builds the binding through the private constructor. The
 * included layout is found as a plain view and wrapped by
 * LayoutItemMineMiniProgramWallpaperBinding.bind, so its own children are reached through the
 * nested binding. Any absent view stops bind with an exception naming it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_item_mine_collect.xml.
 */
public final class LayoutItemMineCollectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clDefault;
    @NonNull
    public final TextView favoriteCount;
    @NonNull
    public final TextView goodReviewsLabel;
    @NonNull
    public final TextView heatLabel;
    @NonNull
    public final ImageView img;
    /**
     * Holds a nested binding for the included layout rather than the view itself; its root and
     * children are reached through this object.
     */
    @NonNull
    public final LayoutItemMineMiniProgramWallpaperBinding includedLayoutMiniProgramWallpaper;
    @NonNull
    public final TextView playLabel;
    @NonNull
    public final TextView tvId;

    /**
     * Private; only bind calls it, with every argument already found.
     */
    private LayoutItemMineCollectBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clDefault,
            @NonNull TextView favoriteCount,
            @NonNull TextView goodReviewsLabel,
            @NonNull TextView heatLabel,
            @NonNull ImageView img,
            @NonNull LayoutItemMineMiniProgramWallpaperBinding includedLayoutMiniProgramWallpaper,
            @NonNull TextView playLabel,
            @NonNull TextView tvId) {
        this.rootView = rootView;
        this.clDefault = clDefault;
        this.favoriteCount = favoriteCount;
        this.goodReviewsLabel = goodReviewsLabel;
        this.heatLabel = heatLabel;
        this.img = img;
        this.includedLayoutMiniProgramWallpaper = includedLayoutMiniProgramWallpaper;
        this.playLabel = playLabel;
        this.tvId = tvId;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMineCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind gets the layout's own root rather than parent; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.layout_item_mine_collect, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMineCollectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each lookup sets id first, and a null breaks out at once, so later views are never
        // looked up once one is missing.
        missingId: {
            id = R.id.cl_default;
            ConstraintLayout clDefault = ViewBindings.findChildViewById(rootView, id);
            if (clDefault == null) {
                break missingId;
            }

            id = R.id.favorite_count;
            TextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCount == null) {
                break missingId;
            }

            id = R.id.good_reviews_label;
            TextView goodReviewsLabel = ViewBindings.findChildViewById(rootView, id);
            if (goodReviewsLabel == null) {
                break missingId;
            }

            id = R.id.heat_label;
            TextView heatLabel = ViewBindings.findChildViewById(rootView, id);
            if (heatLabel == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.included_layout_mini_program_wallpaper;
            // The include's root is found here as a plain View; only its presence is checked
            // before it is wrapped below.
            View includedLayoutMiniProgramWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutMiniProgramWallpaper == null) {
                break missingId;
            }

            // This nested bind runs before play_label and tv_id are checked, so any exception it
            // throws comes first and does not pass through this method's missingId block.
            LayoutItemMineMiniProgramWallpaperBinding binding_includedLayoutMiniProgramWallpaper = LayoutItemMineMiniProgramWallpaperBinding.bind(includedLayoutMiniProgramWallpaper);

            id = R.id.play_label;
            TextView playLabel = ViewBindings.findChildViewById(rootView, id);
            if (playLabel == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            // The nested binding built above is what gets stored, and the root must be a
            // FrameLayout for the cast.
            return new LayoutItemMineCollectBinding((FrameLayout) rootView, clDefault, favoriteCount, goodReviewsLabel, heatLabel, img, binding_includedLayoutMiniProgramWallpaper, playLabel, tvId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
