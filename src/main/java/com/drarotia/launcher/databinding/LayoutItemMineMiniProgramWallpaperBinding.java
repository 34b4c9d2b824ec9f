/*
 * Binds the layout_item_mine_mini_program_wallpaper tree: a ConstraintLayout root with a cover
 * image, a play image and three text views. inflate creates the root without attaching it and
 * calls bind. bind casts the root first, then finds the children through nested checks and throws
 * with the first missing id. The root is stored three times, as rootLayout, contentLayout and
 * clRoot, so all three and getRoot yield the same view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

public final class LayoutItemMineMiniProgramWallpaperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * bind passes the root for this parameter as well, so through bind it is the same view as
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /** The root, under the name the callers use. */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatImageView ivCover;
    @NonNull
    public final AppCompatImageView ivPlay;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView tvFlagType;
    @NonNull
    public final AppCompatTextView tvFlagVisible;

    public LayoutItemMineMiniProgramWallpaperBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView ivCover,
            @NonNull AppCompatImageView ivPlay,
            @NonNull AppCompatTextView label,
            @NonNull AppCompatTextView tvFlagType,
            @NonNull AppCompatTextView tvFlagVisible) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        // Always set from rootLayout, whatever contentLayout was given.
        this.clRoot = rootLayout;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.label = label;
        this.tvFlagType = tvFlagType;
        this.tvFlagVisible = tvFlagVisible;
    }

    @NonNull
    public static LayoutItemMineMiniProgramWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMineMiniProgramWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives the inflater layout params only. Attaching happens through addView below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_mine_mini_program_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutItemMineMiniProgramWallpaperBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type fails with a
        // ClassCastException even when every child is present.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Each nested check sets id before its lookup, so when control falls out of the nest, id
        // names the lookup that returned null. For example, a missing tv_flag_type leaves id at
        // R.id.tv_flag_type.
        int id = R.id.iv_cover;
        AppCompatImageView ivCover = ViewBindings.findChildViewById(view, id);
        if (ivCover != null) {
            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(view, id);
            if (ivPlay != null) {
                id = R.id.label;
                AppCompatTextView label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    id = R.id.tv_flag_type;
                    AppCompatTextView tvFlagType = ViewBindings.findChildViewById(view, id);
                    if (tvFlagType != null) {
                        id = R.id.tv_flag_visible;
                        AppCompatTextView tvFlagVisible = ViewBindings.findChildViewById(view, id);
                        if (tvFlagVisible != null) {
                            // The root fills both the rootLayout and contentLayout parameters.
                            return new LayoutItemMineMiniProgramWallpaperBinding(
                                    rootLayout,
                                    rootLayout,
                                    ivCover,
                                    ivPlay,
                                    label,
                                    tvFlagType,
                                    tvFlagVisible
                            );
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
