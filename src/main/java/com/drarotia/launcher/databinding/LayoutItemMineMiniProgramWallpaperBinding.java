package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

/**
 * Binding for a wallpaper list item. When built by bind, rootLayout and contentLayout refer to the
 * same ConstraintLayout.
 */
public final class LayoutItemMineMiniProgramWallpaperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatImageView playImage;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView flagTypeText;
    @NonNull
    public final AppCompatTextView flagVisibleText;

    public LayoutItemMineMiniProgramWallpaperBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView coverImage,
            @NonNull AppCompatImageView playImage,
            @NonNull AppCompatTextView label,
            @NonNull AppCompatTextView flagTypeText,
            @NonNull AppCompatTextView flagVisibleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.playImage = playImage;
        this.label = label;
        this.flagTypeText = flagTypeText;
        this.flagVisibleText = flagVisibleText;
    }

    /**
     * Looks up five required children under view in a fixed order and stops at the first one that
     * is missing. view must itself be a ConstraintLayout, or the cast throws ClassCastException
     * before any lookup runs.
     */
    public static LayoutItemMineMiniProgramWallpaperBinding bind(@NonNull View view) {
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id always holds the ID of the lookup in progress, so the exception below names the child
        // that was not found.
        int id = R.id.iv_cover;
        AppCompatImageView coverImage = ViewBindings.findChildViewById(view, id);
        if (coverImage != null) {
            id = R.id.iv_play;
            AppCompatImageView playImage = ViewBindings.findChildViewById(view, id);
            if (playImage != null) {
                id = R.id.label;
                AppCompatTextView label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    id = R.id.tv_flag_type;
                    AppCompatTextView flagTypeText = ViewBindings.findChildViewById(view, id);
                    if (flagTypeText != null) {
                        id = R.id.tv_flag_visible;
                        AppCompatTextView flagVisibleText = ViewBindings.findChildViewById(view, id);
                        if (flagVisibleText != null) {
                            // The root is passed twice because the content layout is the root view
                            // itself.
                            return new LayoutItemMineMiniProgramWallpaperBinding(
                                    rootLayout,
                                    rootLayout,
                                    coverImage,
                                    playImage,
                                    label,
                                    flagTypeText,
                                    flagVisibleText
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
