/*
 * Binds layout_fragment_plugin_goodluck2x2: a ConstraintLayout root holding two ImageViews with
 * ids image and add_yuan_bao. Both inflate overloads end in bind, which looks up image and then
 * add_yuan_bao. bind throws a NullPointerException naming the first one absent, or else casts the
 * root and builds the binding.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentPluginGoodluck2x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;
    /**
     * Unannotated, but bind passes it only after checking it for null.
     */
    public final ImageView addYuanBao;

    public LayoutFragmentPluginGoodluck2x2Binding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ImageView image, ImageView addYuanBao) {
        this.rootView = rootView;
        this.image = image;
            this.addYuanBao = addYuanBao;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginGoodluck2x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginGoodluck2x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout parameters; the explicit add below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_goodluck2x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginGoodluck2x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // image is looked up first, so if both are missing the message names image.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.add_yuan_bao;
            ImageView addYuanBao = ViewBindings.findChildViewById(rootView, id);
            if (addYuanBao == null) {
                break missingId;
            }

            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutFragmentPluginGoodluck2x2Binding((ConstraintLayout) rootView, image, addYuanBao);
        }
        // Converts the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
