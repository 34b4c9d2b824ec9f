/*
 * Inflates the home plugin notification layout straight into a parent supplied by the caller,
 * instead of creating a root of its own. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns that parent. bind looks up close, desc, fg, icon,
 * round_corner_progress and title in order. It throws a NullPointerException naming the first one
 * missing, so a returned binding holds all six.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.drarotia.launcher.main.home.plugin.widgets.RoundCornerProgress;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_home_plugin_notification.xml.
 */
public final class LayoutHomePluginNotificationBinding implements ViewBinding {
    /**
     * A plain View, because the root is whatever was passed to bind (the parent, after inflate)
     * and no cast is applied.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final View close;
    @NonNull
    public final TextView desc;
    @NonNull
    public final View fg;
    @NonNull
    public final ImageView icon;
    /**
     * The view under round_corner_progress must be a RoundCornerProgress, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RoundCornerProgress roundCornerProgress;
    @NonNull
    public final TextView title;

    /**
     * Private; only bind creates instances, after all six lookups succeed.
     */
    private LayoutHomePluginNotificationBinding(@NonNull View rootView,
            @NonNull View close,
            @NonNull TextView desc,
            @NonNull View fg,
            @NonNull ImageView icon,
            @NonNull RoundCornerProgress roundCornerProgress,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.desc = desc;
        this.fg = fg;
        this.icon = icon;
        this.roundCornerProgress = roundCornerProgress;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePluginNotificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent from a caller is
        // rejected here with the message "parent" instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated content to parent.
        inflater.inflate(R.layout.layout_home_plugin_notification, parent);
        // bind searches parent's children, so these ids must be unique among everything parent
        // holds, including views it had before this call.
        return bind(parent);
    }

    @NonNull
    public static LayoutHomePluginNotificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run in declared order. With fg and icon both absent, id is R.id.fg when the
        // block is left, and icon is not searched.
        missingId: {
            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.fg;
            View fg = ViewBindings.findChildViewById(rootView, id);
            if (fg == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.round_corner_progress;
            RoundCornerProgress roundCornerProgress = ViewBindings.findChildViewById(rootView, id);
            if (roundCornerProgress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No cast is needed because the root field is a plain View.
            return new LayoutHomePluginNotificationBinding(rootView, close, desc, fg, icon, roundCornerProgress, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing desc, for instance, produces "Missing required view with ID:
        // <package>:id/desc".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
