/*
 * Binds layout_view_controller_item_notification, a ConstraintLayout root with four required
 * children: label and title text views, an icon image view, and a plain view named unread. Both
 * inflate methods inflate the layout and pass it to bind. bind resolves the children in the order
 * label, icon, title, unread. It either returns a binding holding all four or throws an exception
 * naming the first one not found.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutViewControllerItemNotificationBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final TextView label;
    public final ConstraintLayout rootLayout;
    public final TextView title;
    /**
     * Typed as a plain View, so any widget carrying this ID satisfies the lookup.
     */
    public final View unread;

    /**
     * After the root, parameters arrive as label, icon, title, unread, which is the sequence bind
     * resolves them in. The constructor only stores them.
     */
    public LayoutViewControllerItemNotificationBinding(ConstraintLayout rootLayout, TextView label,
                                                       AppCompatImageView icon, TextView title, View unread) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.icon = icon;
            this.title = title;
        this.unread = unread;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutViewControllerItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewControllerItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The view is attached explicitly below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_view_controller_item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewControllerItemNotificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each failed lookup breaks out at once, so later IDs are never searched. If icon is
        // missing, title and unread are not looked up, and the message names icon even when they
        // are absent too.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.icon;
            // The target type is inferred from this declaration. A view with this ID that is not
            // an AppCompatImageView therefore fails with ClassCastException rather than reaching
            // the null check.
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unread;
            View unread = ViewBindings.findChildViewById(rootView, id);
            if (unread == null) {
                break missingId;
            }

            return new LayoutViewControllerItemNotificationBinding((ConstraintLayout) rootView, label, icon, title, unread);
        }
        // The resource name comes from the last assigned id, for example "<package>:id/unread"
        // when only unread is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
