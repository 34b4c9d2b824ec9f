/*
 * Binds the eight views of the wallpaper loop layout under a ConstraintLayout root. Five are held
 * only as plain View, so callers get no subtype methods without a cast, while imageLoop is an
 * ImageView and the two labels are TextViews. Inflation funnels into bind, which resolves the ids
 * in declared order and stops at the first missing one with a NullPointerException naming it. All
 * fields are final and assigned once by the private constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_set_wallpaper_loop.xml.
 */
public final class LayoutFragmentSetWallpaperLoopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as View, so any widget class with id video_ly satisfies bind; the same holds for
     * imageLy, setLoop, cancelLoop and imVideoLoop.
     */
    @NonNull
    public final View videoLy;

    @NonNull
    public final View imageLy;

    @NonNull
    public final View setLoop;

    @NonNull
    public final View cancelLoop;

    @NonNull
    public final View imVideoLoop;

    /**
     * Unlike the View-typed fields, a layout where image_loop is not an ImageView fails in bind
     * with ClassCastException. The generic lookup is cast to the declared type on assignment.
     */
    @NonNull
    public final ImageView imageLoop;

    @NonNull
    public final TextView tvVideoLoop;

    @NonNull
    public final TextView tvImageLoop;

    /**
     * Private, so only bind creates instances, after each argument has been found.
     */
    private LayoutFragmentSetWallpaperLoopBinding(@NonNull ConstraintLayout rootView,
            @NonNull View videoLy,
            @NonNull View imageLy,
            @NonNull View setLoop,
            @NonNull View cancelLoop,
            @NonNull View imVideoLoop,
            @NonNull ImageView imageLoop,
            @NonNull TextView tvVideoLoop,
            @NonNull TextView tvImageLoop) {
        this.rootView = rootView;
        this.videoLy = videoLy;
        this.imageLy = imageLy;
        this.setLoop = setLoop;
        this.cancelLoop = cancelLoop;
        this.imVideoLoop = imVideoLoop;
        this.imageLoop = imageLoop;
        this.tvVideoLoop = tvVideoLoop;
        this.tvImageLoop = tvImageLoop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no layout params are resolved for a container and the root is
     * left detached.
     */
    @NonNull
    public static LayoutFragmentSetWallpaperLoopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentSetWallpaperLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's root, not parent, while parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.layout_fragment_set_wallpaper_loop, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentSetWallpaperLoopBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // If video_ly is present but image_ly is absent, the block exits with id equal to
        // R.id.image_ly, and none of the later six lookups run.
        missingId: {
            id = R.id.video_ly;
            View videoLy = ViewBindings.findChildViewById(rootView, id);
            if (videoLy == null) {
                break missingId;
            }

            id = R.id.image_ly;
            View imageLy = ViewBindings.findChildViewById(rootView, id);
            if (imageLy == null) {
                break missingId;
            }

            id = R.id.set_loop;
            View setLoop = ViewBindings.findChildViewById(rootView, id);
            if (setLoop == null) {
                break missingId;
            }

            id = R.id.cancel_loop;
            View cancelLoop = ViewBindings.findChildViewById(rootView, id);
            if (cancelLoop == null) {
                break missingId;
            }

            id = R.id.im_video_loop;
            View imVideoLoop = ViewBindings.findChildViewById(rootView, id);
            if (imVideoLoop == null) {
                break missingId;
            }

            id = R.id.image_loop;
            ImageView imageLoop = ViewBindings.findChildViewById(rootView, id);
            if (imageLoop == null) {
                break missingId;
            }

            id = R.id.tv_video_loop;
            TextView tvVideoLoop = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLoop == null) {
                break missingId;
            }

            id = R.id.tv_image_loop;
            TextView tvImageLoop = ViewBindings.findChildViewById(rootView, id);
            if (tvImageLoop == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutFragmentSetWallpaperLoopBinding((ConstraintLayout) rootView, videoLy, imageLy, setLoop, cancelLoop, imVideoLoop, imageLoop, tvVideoLoop, tvImageLoop);
        }
        // The message carries the full resource name, for example
        // com.drarotia.launcher:id/image_ly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
