/*
 * Binds the layout_home_point_entry_view tree: a LinearLayout root with two icon images, a
 * light_app image and a view with id sf. inflate creates the root unattached and calls bind. bind
 * looks up the four children in that order and throws with the first missing id. The binding then
 * exposes them as final fields.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutHomePointEntryViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    public final ImageView lightApp;
    public final View sf;

    /**
     * Stores the views as given, without checks; only bind guarantees they are non-null.
     */
    public LayoutHomePointEntryViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon, ImageView lightApp, View sf) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
            this.lightApp = lightApp;
        this.sf = sf;
}

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutHomePointEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePointEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only. Attaching is left to addView below, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.layout_home_point_entry_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePointEntryViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.light_app;
            ImageView lightApp = ViewBindings.findChildViewById(rootView, id);
            if (lightApp == null) {
                break missingId;
            }

            // Looked up as a plain View, so a view of any type with this id satisfies it.
            id = R.id.sf;
            View sf = ViewBindings.findChildViewById(rootView, id);
            if (sf == null) {
                break missingId;
            }

            // With all four children present, the root is cast to LinearLayout and becomes
            // getRoot's result. A missing light_app instead leaves id at R.id.light_app for the
            // message below.
            return new LayoutHomePointEntryViewBinding((LinearLayout) rootView, firstIcon, secondIcon, lightApp, sf);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
