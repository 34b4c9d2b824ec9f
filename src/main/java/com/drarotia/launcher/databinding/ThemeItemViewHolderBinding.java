/*
 * Holds typed references to the six child views of one theme list item layout plus its
 * ConstraintLayout root, so callers reach them as fields instead of repeated lookups. Both inflate
 * overloads create the layout and hand the new root to bind. bind looks up each required id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * binding keeps no state beyond these final references, set once in the private constructor.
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
 * Binding for layout/theme_item_view_holder.xml.
 */
public final class ThemeItemViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView favoriteCount;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView themeName;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView rightBadgeIcon;

    @NonNull
    public final ImageView leftBadgeIcon;

    private ThemeItemViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView favoriteCount,
            @NonNull ImageView img,
            @NonNull TextView themeName,
            @NonNull TextView price,
            @NonNull ImageView rightBadgeIcon,
            @NonNull ImageView leftBadgeIcon) {
        this.rootView = rootView;
        this.favoriteCount = favoriteCount;
        this.img = img;
        this.themeName = themeName;
        this.price = price;
        this.rightBadgeIcon = rightBadgeIcon;
        this.leftBadgeIcon = leftBadgeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is not attached;
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater can give the root layout
        // params from the parent while leaving attachment to the flag below; if attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.theme_item_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs in both cases, so a layout missing a required id fails here, possibly after
        // the root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ThemeItemViewHolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.favorite_count;
            TextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCount == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.theme_name;
            TextView themeName = ViewBindings.findChildViewById(rootView, id);
            if (themeName == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.right_badge_icon;
            ImageView rightBadgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightBadgeIcon == null) {
                break missingId;
            }

            id = R.id.left_badge_icon;
            ImageView leftBadgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftBadgeIcon == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ThemeItemViewHolderBinding((ConstraintLayout) rootView, favoriteCount, img, themeName, price, rightBadgeIcon, leftBadgeIcon);
        }
        // Example: if theme_name is absent, favorite_count and img were found, id still equals
        // R.id.theme_name at the break, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
