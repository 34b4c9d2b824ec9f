/*
 * Binds the layout_loading tree: a LinearLayout root with two images, image_view and loading_img.
 * inflate creates the root unattached and calls bind. bind looks up both children in that order,
 * then builds the binding or throws with the id of the first one missing.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    public final ImageView loadingImg;

    public LayoutLoadingBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView, ImageView loadingImg) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
            this.loadingImg = loadingImg;
}

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used for layout params only. attachToParent true then relies on addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loading_img;
            ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
            if (loadingImg == null) {
                break missingId;
            }

            // Example: if loading_img is absent, execution breaks out before this line with id
            // equal to R.id.loading_img. Otherwise the root is cast to LinearLayout here.
            return new LayoutLoadingBinding((LinearLayout) rootView, imageView, loadingImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
