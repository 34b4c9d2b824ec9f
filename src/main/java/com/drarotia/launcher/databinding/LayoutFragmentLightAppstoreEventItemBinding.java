/*
 * Binds layout_fragment_light_appstore_event_item: a LinearLayout root holding an
 * AppCompatImageView icon and two TextViews, title and name. Both inflate overloads end in bind,
 * which fetches icon, title and name in that order. It throws a NullPointerException naming the
 * first one absent; otherwise it casts the root and returns the binding.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentLightAppstoreEventItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * AppCompatImageView rather than ImageView. The layout's icon must be of that class or a
     * subclass for the generic lookup to assign correctly.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView name;

    public LayoutFragmentLightAppstoreEventItemBinding(@NonNull LinearLayout rootView,
                                                        @NonNull AppCompatImageView icon, @NonNull TextView title, @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstoreEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the add below stays conditional. parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreEventItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Order is icon, title, name. If more than one is missing, the exception names the
        // earliest.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
              break missingId;
            }

            // Requires a LinearLayout root; otherwise ClassCastException.
            return new LayoutFragmentLightAppstoreEventItemBinding((LinearLayout) rootView, icon, title, name);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
