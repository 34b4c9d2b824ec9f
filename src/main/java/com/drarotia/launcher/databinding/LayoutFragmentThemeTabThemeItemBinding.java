/*
 * Binds an item layout whose root is a FrameLayout and gives typed access to the three ImageViews
 * and four TextViews inside it. inflate turns the layout resource into a view tree and delegates
 * to bind, and bind can also be used alone for a tree inflated elsewhere. Lookups run in field
 * order, from icon through useNumber. The first id not found ends the search with a
 * NullPointerException naming that id, so an instance exists only when all seven children resolved
 * to the expected types.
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
 * Binding for layout/layout_fragment_theme_tab_theme_item.xml.
 */
public final class LayoutFragmentThemeTabThemeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView leftBageIcon;
    @NonNull
    public final TextView price;
    @NonNull
    public final ImageView rightBageIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView topic;
    @NonNull
    public final TextView useNumber;

    /**
     * Private; every argument comes from bind after its null check.
     */
    private LayoutFragmentThemeTabThemeItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull ImageView leftBageIcon,
            @NonNull TextView price,
            @NonNull ImageView rightBageIcon,
            @NonNull TextView title,
            @NonNull TextView topic,
            @NonNull TextView useNumber) {
        this.rootView = rootView;
        this.icon = icon;
        this.leftBageIcon = leftBageIcon;
        this.price = price;
        this.rightBageIcon = rightBageIcon;
        this.title = title;
        this.topic = topic;
        this.useNumber = useNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentThemeTabThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the item with no parent, so it gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentThemeTabThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the returned view is the FrameLayout
        // root that bind requires; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.layout_fragment_theme_tab_theme_item, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeTabThemeItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Reaching past this block means a break fired; the last successful step returns from
        // inside it.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.left_bage_icon;
            ImageView leftBageIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftBageIcon == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.right_bage_icon;
            ImageView rightBageIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightBageIcon == null) {
                break missingId;
            }

            // title and icon use ids that other layouts in this package also bind; the lookup only
            // searches among the views under this rootView, so those do not clash.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topic;
            TextView topic = ViewBindings.findChildViewById(rootView, id);
            if (topic == null) {
                break missingId;
            }

            id = R.id.use_number;
            TextView useNumber = ViewBindings.findChildViewById(rootView, id);
            if (useNumber == null) {
                break missingId;
            }

            // The FrameLayout cast fails with ClassCastException if bind is handed a root of
            // another class, even though every child was found.
            return new LayoutFragmentThemeTabThemeItemBinding((FrameLayout) rootView, icon, leftBageIcon, price, rightBageIcon, title, topic, useNumber);
        }
        // For example, with price absent, icon and left_bage_icon succeed, id is left at
        // R.id.price, and the message is Missing required view with ID: followed by
        // <package>:id/price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
