/*
 * Gives typed access to the controls of the windowed player layout. Many ids are the same ones the
 * full-screen binding uses, such as the progress bar, error and lock panels, cover, menu, play and
 * loading views, and this layout adds an episode view, a favorite image, a full-screen image and a
 * title. inflate creates the tree and passes it to bind, and bind can also wrap an existing root.
 * bind checks all eleven children in order and throws on the first one missing, so a returned
 * binding holds no null fields. Each binding searches only under its own root, so matching ids in
 * the two layouts do not collide.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

/**
 * Binding for layout/layout_view_play_let_player_window.xml.
 */
public final class LayoutViewPlayLetPlayerWindowBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so this layout's root element must be one; getRoot
     * returns it already typed.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SeekBar asbProgress;
    @NonNull
    public final ConstraintLayout clError;
    @NonNull
    public final ConstraintLayout clLockView;
    /**
     * Declared as a plain View, so callers get only View methods here and must cast if they need
     * the concrete class.
     */
    @NonNull
    public final View episode;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivFavorite;
    /**
     * Sits alongside the other image fields; bind assigns each one from its own id, so confusing
     * them would compile but bind the wrong image.
     */
    @NonNull
    public final ImageView ivFullScreen;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final TextView tvTitle;

    private LayoutViewPlayLetPlayerWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeekBar asbProgress,
            @NonNull ConstraintLayout clError,
            @NonNull ConstraintLayout clLockView,
            @NonNull View episode,
            @NonNull ImageView ivCover,
            @NonNull ImageView ivFavorite,
            @NonNull ImageView ivFullScreen,
            @NonNull ImageView ivMenu,
            @NonNull ImageView ivPlay,
            @NonNull ProgressBar pbLoading,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.asbProgress = asbProgress;
        this.clError = clError;
        this.clLockView = clLockView;
        this.episode = episode;
        this.ivCover = ivCover;
        this.ivFavorite = ivFavorite;
        this.ivFullScreen = ivFullScreen;
        this.ivMenu = ivMenu;
        this.ivPlay = ivPlay;
        this.pbLoading = pbLoading;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewPlayLetPlayerWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root stands alone until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewPlayLetPlayerWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView below, which
        // throws if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.layout_view_play_let_player_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewPlayLetPlayerWindowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.asb_progress;
            SeekBar asbProgress = ViewBindings.findChildViewById(rootView, id);
            if (asbProgress == null) {
                break missingId;
            }

            id = R.id.cl_error;
            ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
            if (clError == null) {
                break missingId;
            }

            id = R.id.cl_lock_view;
            ConstraintLayout clLockView = ViewBindings.findChildViewById(rootView, id);
            if (clLockView == null) {
                break missingId;
            }

            id = R.id.episode;
            // No cast is needed for the plain View type, but the lookup is still required: a
            // missing episode id ends the block like any other.
            View episode = ViewBindings.findChildViewById(rootView, id);
            if (episode == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_favorite;
            ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.iv_full_screen;
            ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullScreen == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. If, say, iv_favorite were missing,
            // the break would happen with id equal to R.id.iv_favorite, and the six lookups after
            // it would be skipped.
            return new LayoutViewPlayLetPlayerWindowBinding((ConstraintLayout) rootView, asbProgress, clError, clLockView, episode, ivCover, ivFavorite, ivFullScreen, ivMenu, ivPlay, pbLoading, tvTitle);
        }
        // Turns the last id tried into its package:id/entry name so that the exception says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
