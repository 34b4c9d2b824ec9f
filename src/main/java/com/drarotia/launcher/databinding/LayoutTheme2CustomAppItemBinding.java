/*
 * Binds the theme 2 custom app item: a FrameLayout holding a bg image, an icon, a title and a
 * bage_icon view. Either inflate overload creates the tree unattached, optionally adds it to the
 * given parent, and passes the new root to bind. bind returns a binding only when all four
 * children exist, and otherwise throws a NullPointerException naming the first missing ID.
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
 * Binding for layout/layout_theme2_custom_app_item.xml.
 */
public final class LayoutTheme2CustomAppItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, and typed as FrameLayout so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final View bageIcon;

    private LayoutTheme2CustomAppItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bg,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull View bageIcon) {
        this.rootView = rootView;
        this.bg = bg;
        this.icon = icon;
        this.title = title;
        this.bageIcon = bageIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTheme2CustomAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTheme2CustomAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When given, parent only shapes the root's layout parameters here. Passing attachToParent
        // true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_theme2_custom_app_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTheme2CustomAppItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // bg is checked first, then icon, title and bage_icon; a layout missing both icon and
        // title reports icon.
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.bage_icon;
            View bageIcon = ViewBindings.findChildViewById(rootView, id);
            if (bageIcon == null) {
                break missingId;
            }

            // The FrameLayout cast makes the root's type a requirement beyond the four IDs; any
            // other root class throws ClassCastException.
            return new LayoutTheme2CustomAppItemBinding((FrameLayout) rootView, bg, icon, title, bageIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
