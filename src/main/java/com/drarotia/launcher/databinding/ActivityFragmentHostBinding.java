/*
 * Binds the activity_fragment_host layout: a FrameLayout root holding two ImageViews, image_view
 * and top_view. inflate builds the view tree and hands it to bind, which finds each child by id in
 * order and either returns a binding holding direct references or throws NullPointerException
 * naming the first id it could not find.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class ActivityFragmentHostBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageView;
    public final ImageView topView;

    public ActivityFragmentHostBinding(FrameLayout rootView, ImageView imageView, ImageView topView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no parent layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the root can be added by hand
        // below; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_fragment_host, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentHostBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.top_view;
            ImageView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ActivityFragmentHostBinding((FrameLayout) rootView, imageView, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
