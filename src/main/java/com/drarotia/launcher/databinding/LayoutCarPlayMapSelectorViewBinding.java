/*
 * Binds the map selector's source icon and title, which are inflated straight into a parent the
 * caller supplies. Because the layout's views become children of that parent, the parent itself is
 * the root handed to bind and returned by getRoot. bind finds both views by id and throws
 * NullPointerException naming the first one that is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_car_play_map_selector_view.xml.
 */
public final class LayoutCarPlayMapSelectorViewBinding implements ViewBinding {
    /**
     * The caller's parent when built through inflate. It is kept as a plain View with no cast, so
     * any view type is accepted.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView sourceIcon;
    @NonNull
    public final TextView sourceTitle;

    private LayoutCarPlayMapSelectorViewBinding(@NonNull View rootView,
            @NonNull ImageView sourceIcon,
            @NonNull TextView sourceTitle) {
        this.rootView = rootView;
        this.sourceIcon = sourceIcon;
        this.sourceTitle = sourceTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarPlayMapSelectorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Enforces the non-null rule at run time, so a null parent fails here with the message
        // "parent" instead of inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the layout's views to parent and returns parent, so the
        // return value is not needed.
        inflater.inflate(R.layout.layout_car_play_map_selector_view, parent);
        // parent is the root to search, since the icon and title now sit under it, possibly next
        // to other children.
        return bind(parent);
    }

    @NonNull
    public static LayoutCarPlayMapSelectorViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // source_icon is checked before source_title; a null result skips the rest of the block.
        missingId: {
            id = R.id.source_icon;
            ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (sourceIcon == null) {
                break missingId;
            }

            id = R.id.source_title;
            TextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
            if (sourceTitle == null) {
                break missingId;
            }

            // rootView is stored as given, since this binding's root may be any view.
            return new LayoutCarPlayMapSelectorViewBinding(rootView, sourceIcon, sourceTitle);
        }
        // The id of the lookup that failed is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
