/*
 * Exposes the cover image, title text and flag image of item_layout_radio_list under a FrameLayout
 * root. inflate builds the tree and calls bind. bind finds each child by id in order and either
 * returns a complete binding or throws a NullPointerException naming the first absent id.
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

/**
 * Binding for layout/item_layout_radio_list.xml.
 */
public final class ItemLayoutRadioListBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the view passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivRadioCover;

    @NonNull
    public final TextView tvRadioTitle;

    @NonNull
    public final ImageView ivRadioCoverFlag;

    private ItemLayoutRadioListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivRadioCover,
            @NonNull TextView tvRadioTitle,
            @NonNull ImageView ivRadioCoverFlag) {
        this.rootView = rootView;
        this.ivRadioCover = ivRadioCover;
        this.tvRadioTitle = tvRadioTitle;
        this.ivRadioCoverFlag = ivRadioCoverFlag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutRadioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutRadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout parameters. Attaching is a separate addView
        // call, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_layout_radio_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutRadioListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The first null lookup ends the block. For example, with iv_radio_cover present and
        // tv_radio_title absent, the throw names tv_radio_title and iv_radio_cover_flag is never
        // looked up.
        missingId: {
            id = R.id.iv_radio_cover;
            ImageView ivRadioCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioCover == null) {
                break missingId;
            }

            id = R.id.tv_radio_title;
            TextView tvRadioTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioTitle == null) {
                break missingId;
            }

            id = R.id.iv_radio_cover_flag;
            ImageView ivRadioCoverFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioCoverFlag == null) {
                break missingId;
            }

            // Reached only when all three children exist. The cast throws ClassCastException for a
            // root that is not a FrameLayout.
            return new ItemLayoutRadioListBinding((FrameLayout) rootView, ivRadioCover, tvRadioTitle, ivRadioCoverFlag);
        }
        // getResourceName converts the id to a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
