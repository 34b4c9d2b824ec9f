/*
 * Gives typed access to the controls of the full-screen player layout: a seek bar, an error panel,
 * a lock panel, back, cover, menu and play images, a loading spinner, and two text views. inflate
 * builds the tree and passes its root to bind, and bind can also wrap a root that already exists.
 * bind looks up all ten children in declaration order and stops at the first one missing, throwing
 * a NullPointerException that names it. A returned binding therefore has every field set, and
 * callers can use the fields without null checks.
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
 * Binding for layout/layout_view_play_let_player_fullscreen.xml.
 */
public final class LayoutViewPlayLetPlayerFullscreenBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout; bind casts to that type, so this layout's root
     * element must be a ConstraintLayout or binding fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SeekBar asbProgress;
    /**
     * Typed as ConstraintLayout, so a view with this id must be that class or the assignment in
     * bind fails with ClassCastException rather than returning null.
     */
    @NonNull
    public final ConstraintLayout clError;
    @NonNull
    public final ConstraintLayout clLockView;
    @NonNull
    public final ImageView ivBackFull;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvLockView;

    private LayoutViewPlayLetPlayerFullscreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeekBar asbProgress,
            @NonNull ConstraintLayout clError,
            @NonNull ConstraintLayout clLockView,
            @NonNull ImageView ivBackFull,
            @NonNull ImageView ivCover,
            @NonNull ImageView ivMenu,
            @NonNull ImageView ivPlay,
            @NonNull ProgressBar pbLoading,
            @NonNull TextView tvBack,
            @NonNull TextView tvLockView) {
        this.rootView = rootView;
        this.asbProgress = asbProgress;
        this.clError = clError;
        this.clLockView = clLockView;
        this.ivBackFull = ivBackFull;
        this.ivCover = ivCover;
        this.ivMenu = ivMenu;
        this.ivPlay = ivPlay;
        this.pbLoading = pbLoading;
        this.tvBack = tvBack;
        this.tvLockView = tvLockView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewPlayLetPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for a detached root with no parent, which the caller attaches later through
        // getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewPlayLetPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root get layout params that fit
        // the parent. addView below then attaches it only when asked, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_view_play_let_player_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewPlayLetPlayerFullscreenBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.asb_progress;
            // findChildViewById searches only beneath the root, not the root itself, and returns
            // null when the id is absent; the null checks below turn that into one descriptive
            // exception.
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

            id = R.id.iv_back_full;
            ImageView ivBackFull = ViewBindings.findChildViewById(rootView, id);
            if (ivBackFull == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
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

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_lock_view;
            TextView tvLockView = ViewBindings.findChildViewById(rootView, id);
            if (tvLockView == null) {
                break missingId;
            }

            // All ten views were found. The argument order must match the constructor's parameter
            // order, because several parameters share a type; swapping asbProgress and pbLoading
            // would not compile, but swapping ivCover and ivMenu would compile and silently bind
            // the wrong views.
            return new LayoutViewPlayLetPlayerFullscreenBinding((ConstraintLayout) rootView, asbProgress, clError, clLockView, ivBackFull, ivCover, ivMenu, ivPlay, pbLoading, tvBack, tvLockView);
        }
        // After a break, id still holds the last id tried. For example, a missing cl_lock_view
        // leaves id at R.id.cl_lock_view, and the message ends in package:id/cl_lock_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
