/*
 * Holds final, typed references to the root and three child views of the layout it inflates.
 * inflate creates the tree from the layout resource and passes its root to bind, which looks up
 * file, icon and website below it and returns a filled instance or throws NullPointerException
 * naming the first id not found.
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
 * Binding for layout/layout_fragment_utilties_http.xml.
 */
public final class LayoutFragmentUtiltiesHttpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View file;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView website;

    private LayoutFragmentUtiltiesHttpBinding(@NonNull FrameLayout rootView,
            @NonNull View file,
            @NonNull ImageView icon,
            @NonNull TextView website) {
        this.rootView = rootView;
        this.file = file;
        this.icon = icon;
        this.website = website;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentUtiltiesHttpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not generated by any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentUtiltiesHttpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation so the value handed to bind is the layout
        // root, not parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_utilties_http, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUtiltiesHttpBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.file;
            // file is kept as a plain View, so any view class carrying this id is accepted.
            View file = ViewBindings.findChildViewById(rootView, id);
            if (file == null) {
                break missingId;
            }

            id = R.id.icon;
            // Assigning to ImageView casts the result; a view of another class under this id
            // throws ClassCastException.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.website;
            TextView website = ViewBindings.findChildViewById(rootView, id);
            if (website == null) {
                break missingId;
            }

            return new LayoutFragmentUtiltiesHttpBinding((FrameLayout) rootView, file, icon, website);
        }
        // Only reached via break, with id holding the failed lookup, which getResourceName renders
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
