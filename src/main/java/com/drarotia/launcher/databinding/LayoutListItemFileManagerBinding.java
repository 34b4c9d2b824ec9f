/*
 * Binds the four child views of the file manager list item layout; both inflate paths feed into
 * bind, which finds each id in turn and builds the binding only when all four exist. An absent id
 * ends bind with a NullPointerException naming that id, so a returned binding never holds a null
 * view.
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
 * Binding for layout/layout_list_item_file_manager.xml.
 */
public final class LayoutListItemFileManagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView imSelect;
    @NonNull
    public final ImageView imagePlay;
    @NonNull
    public final TextView title;

    private LayoutListItemFileManagerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull ImageView imSelect,
            @NonNull ImageView imagePlay,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.imSelect = imSelect;
        this.imagePlay = imagePlay;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListItemFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListItemFileManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the root's layout attributes be read
        // against that parent without adding it; the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_list_item_file_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListItemFileManagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The lookups for icon, im_select, image_play and title run in that order. For example,
        // with image_play absent, the block exits after im_select is found and the exception names
        // image_play.
        missingId: {
            id = R.id.icon;
            // ImageView is enforced by a cast at this assignment, so a different view class under
            // the same id throws ClassCastException.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.im_select;
            ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
            if (imSelect == null) {
                break missingId;
            }

            id = R.id.image_play;
            ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
            if (imagePlay == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null; the root must be a FrameLayout
            // or the cast throws.
            return new LayoutListItemFileManagerBinding((FrameLayout) rootView, icon, imSelect, imagePlay, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
