/*
 * Binds layout_view_controller_item_wifi, a ConstraintLayout root with two required TextViews,
 * label and title. Either inflate overload ends in bind, which looks up label first and title
 * second. The binding is built only when both exist, and the first missing one is reported by
 * resource name in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutViewControllerItemWifiBinding implements ViewBinding {
    public final TextView label;
    public final TextView title;
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views as given, without checks. Going through bind is what ensures neither of
     * them is null.
     */
    public LayoutViewControllerItemWifiBinding(ConstraintLayout rootLayout, TextView label, TextView title) {
        this.rootLayout = rootLayout;
        this.label = label;
            this.title = title;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutViewControllerItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewControllerItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root. Attachment to parent,
        // when requested, happens as a separate step.
        View root = inflater.inflate(R.layout.layout_view_controller_item_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewControllerItemWifiBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A break skips the return, so control reaches the throw only after a failed lookup. With
        // both views present, the return inside the block exits the method.
        missingId: {
            id = R.id.label;
            // A view with this ID that is not a TextView raises ClassCastException at this
            // assignment instead of giving null.
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LayoutViewControllerItemWifiBinding((ConstraintLayout) rootView, label, title);
        }
        // For example, a layout lacking only title yields "Missing required view with ID:
        // <package>:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
