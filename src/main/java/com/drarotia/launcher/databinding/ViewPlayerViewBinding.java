/*
 * Wraps the view_player_view layout, whose ConstraintLayout root holds a media3 PlayerView, a
 * cover ImageView and a third view looked up as video_loading_progress_bar. Both inflate overloads
 * create a fresh root and hand it to bind. bind looks up the three ids in order and either returns
 * the binding or throws, naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/view_player_view.xml.
 */
public final class ViewPlayerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as media3's PlayerView; a view of another class under this id makes bind throw
     * ClassCastException at the lookup.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView coverImg;

    @NonNull
    public final View videoLoadingProgressBar;

    private ViewPlayerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerView playerView,
            @NonNull ImageView coverImg,
            @NonNull View videoLoadingProgressBar) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.coverImg = coverImg;
        this.videoLoadingProgressBar = videoLoadingProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching gives the root layout parameters suited to that
        // container. The manual addView afterwards needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayerViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.cover_img;
            ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            id = R.id.video_loading_progress_bar;
            View videoLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (videoLoadingProgressBar == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new ViewPlayerViewBinding((ConstraintLayout) rootView, playerView, coverImg, videoLoadingProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
