/*
 * Binds the activity_plugin_tips layout: a ConstraintLayout root holding three TextViews
 * (title_view, content_view, count_down) and a View theme_restart. inflate builds the tree from
 * the layout and hands it to bind, which looks up the four children in that order. It stops at the
 * first absent one to throw a NullPointerException with its resource name, and otherwise returns a
 * binding holding direct references.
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

public final class ActivityPluginTipsBinding implements ViewBinding {
    public final TextView contentView;
    public final ConstraintLayout rootView;
    public final TextView titleView;
    public final TextView countDown;
    public final View themeRestart;

    /**
     * Takes the views in lookup order, which differs from field declaration order; arguments are
     * matched by position, so callers must follow this order.
     */
    public ActivityPluginTipsBinding(ConstraintLayout rootView, TextView titleView, TextView contentView, TextView countDown, View themeRestart) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentView = contentView;
            this.countDown = countDown;
        this.themeRestart = themeRestart;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPluginTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither attaches the root nor gives it parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPluginTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching, when asked, happens through addView below.
        View root = inflater.inflate(R.layout.activity_plugin_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPluginTipsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.count_down;
            // Example: if title_view and content_view exist but count_down does not, id holds
            // count_down's value when the break fires, so the message names it.
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.theme_restart;
            View themeRestart = ViewBindings.findChildViewById(rootView, id);
            if (themeRestart == null) {
                break missingId;
            }

            return new ActivityPluginTipsBinding((ConstraintLayout) rootView, titleView, contentView, countDown, themeRestart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
