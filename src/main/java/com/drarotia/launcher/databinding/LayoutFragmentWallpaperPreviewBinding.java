/*
 * Holds the views of the wallpaper preview layout: a FrameLayout root with two ImageViews, three
 * TextViews, a plain View under the root_layout id and a WallpaperSetView. inflate builds the view
 * tree and passes its root to bind. bind searches seven ids in a fixed order. It returns a binding
 * with every field non-null or throws a NullPointerException naming the first missing id. All
 * fields are final and set once by the private constructor, so a binding keeps referring to the
 * same view instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.WallpaperSetView;

/**
 * Binding for layout/layout_fragment_wallpaper_preview.xml.
 */
public final class LayoutFragmentWallpaperPreviewBinding implements ViewBinding {
    /**
     * The FrameLayout handed to bind, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView imAvatar;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView num;
    /**
     * A child found by the root_layout id, separate from rootView, which is the FrameLayout
     * returned by getRoot.
     */
    @NonNull
    public final View rootLayout;
    /**
     * Typed as WallpaperSetView, so the view under set_wallpaper_view must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final WallpaperSetView setWallpaperView;
    @NonNull
    public final TextView tvName;

    /**
     * Takes the root plus seven child views, in the same order in which bind finds them.
     */
    private LayoutFragmentWallpaperPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imAvatar,
            @NonNull ImageView image,
            @NonNull TextView label,
            @NonNull TextView num,
            @NonNull View rootLayout,
            @NonNull WallpaperSetView setWallpaperView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imAvatar = imAvatar;
        this.image = image;
        this.label = label;
        this.num = num;
        this.rootLayout = rootLayout;
        this.setWallpaperView = setWallpaperView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root's layout params are resolved against parent when one is given, and attaching is
        // left to the check below.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_preview, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Seven lookups run in sequence, and the first null stops them. With num and tv_name both
        // absent, only num is named, because tv_name is never searched.
        missingId: {
            id = R.id.im_avatar;
            ImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imAvatar == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.set_wallpaper_view;
            WallpaperSetView setWallpaperView = ViewBindings.findChildViewById(rootView, id);
            if (setWallpaperView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null; the cast requires the root to
            // be a FrameLayout.
            return new LayoutFragmentWallpaperPreviewBinding((FrameLayout) rootView, imAvatar, image, label, num, rootLayout, setWallpaperView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so no caller sees a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
