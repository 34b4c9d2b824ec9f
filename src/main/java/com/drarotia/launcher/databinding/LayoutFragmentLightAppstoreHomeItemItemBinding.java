/*
 * Binds a LinearLayoutCompat root holding an icon ImageView and a name TextView. The constructor
 * is private, so instances come only from bind, called directly or by the inflate overloads. bind
 * looks up icon and then name and throws a NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_light_appstore_home_item_item.xml.
 */
public final class LayoutFragmentLightAppstoreHomeItemItemBinding implements ViewBinding {
    /**
     * Private; reachable only through getRoot, which returns it with its concrete type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    /**
     * Private constructor, so every instance has passed bind's lookups and cast.
     */
    private LayoutFragmentLightAppstoreHomeItemItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView icon,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstoreHomeItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreHomeItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate with a conditional explicit add; a null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_home_item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreHomeItemItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // icon is checked before name; when both are absent the exception names icon.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat fails here with ClassCastException.
            return new LayoutFragmentLightAppstoreHomeItemItemBinding((LinearLayoutCompat) rootView, icon, name);
        }
        // Builds the resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
