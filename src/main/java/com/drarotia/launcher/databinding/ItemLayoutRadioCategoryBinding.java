/*
 * Binds the item_layout_radio_category layout, whose root is itself an AppCompatTextView. inflate
 * builds the view and passes it to bind, which resolves title_view and returns a binding, or
 * throws NullPointerException naming title_view when it cannot be found.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class ItemLayoutRadioCategoryBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView titleView;

    /**
     * rootView and titleView can be the same object, since bind accepts the root itself as the
     * title.
     */
    public ItemLayoutRadioCategoryBinding(AppCompatTextView rootView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLayoutRadioCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutRadioCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_radio_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutRadioCategoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.title_view;
            // findChildViewById searches only below the root, and a text view has no children, so
            // checking the root's own id first is what lets a root whose id is title_view serve as
            // the title.
            AppCompatTextView titleView = rootView.getId() == id ? (AppCompatTextView) rootView : ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is an AppCompatTextView.
            return new ItemLayoutRadioCategoryBinding((AppCompatTextView) rootView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
