/*
 * Binds the screen volume item layout: a FrameLayout root holding a VerticalSlideView background,
 * an icon and a title. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up the three children by id and builds the binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id. The constructor is private, so
 * bind is the only way to get an instance.
 */
package com.drarotia.launcher.databinding;

import android.widget.TextView;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.navigator.widgets.VerticalSlideView;

/**
 * Binding for layout/layout_view_controller_item_screen_volume.xml.
 */
public final class LayoutViewControllerItemScreenVolumeBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final VerticalSlideView bg;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private LayoutViewControllerItemScreenVolumeBinding(@NonNull FrameLayout rootView,
            @NonNull VerticalSlideView bg, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewControllerItemScreenVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewControllerItemScreenVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself, which bind needs, while
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.layout_view_controller_item_screen_volume, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewControllerItemScreenVolumeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // Lookups run bg, icon, title; if bg and title were both absent, only bg would be
            // reported, because the first miss ends the block.
            id = R.id.bg;
            VerticalSlideView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
              break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
              break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new LayoutViewControllerItemScreenVolumeBinding((FrameLayout) rootView, bg, icon, title);
        }
        // The numeric id becomes its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
