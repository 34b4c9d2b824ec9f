/*
 * Gives typed access to the four views of one appstore-top type item. inflate expands the item
 * layout and passes the root to bind, which resolves title, icon, tip_text and tip in that order.
 * A missing id ends the lookup and throws a NullPointerException carrying that id's resource name,
 * so each binding that is returned has all four fields set.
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
 * Binding for layout/layout_fragment_appstore_top_type_item.xml.
 */
public final class LayoutFragmentAppstoreTopTypeItemBinding implements ViewBinding {
    /**
     * bind casts the incoming root to FrameLayout, so the item layout's top view must be a
     * FrameLayout or bind throws a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ImageView tip;

    private LayoutFragmentAppstoreTopTypeItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull TextView tipText,
            @NonNull ImageView tip) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.tipText = tipText;
        this.tip = tip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppstoreTopTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is built without a parent's layout params. To
        // have the parent supply them, use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppstoreTopTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_appstore_top_type_item, parent, false);
        // addView is called on parent, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppstoreTopTypeItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The checks run in field order, so if both tip_text and tip are absent, only tip_text is
        // reported.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.tip;
            ImageView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            return new LayoutFragmentAppstoreTopTypeItemBinding((FrameLayout) rootView, title, icon, tipText, tip);
        }
        // Reached only after a break. id then holds the first id that findChildViewById could not
        // resolve, and getResourceName turns it into readable text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
