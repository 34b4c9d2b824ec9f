/*
 * Exposes the views of layout_fragment_plugin_calendar_time4x2_two, whose root is a
 * ConstraintLayout rather than a FrameLayout. The holder has a plain View named divide and
 * TextViews named permission, tvAddress, tvDate and tvTime. inflate passes the inflated tree to
 * bind, which resolves all five ids and then calls the constructor. The constructor takes the root
 * as its last argument and is public, so bind is not the only way to build a holder.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_calendar_time4x2_two.xml.
 */
public final class LayoutFragmentPluginCalendarTime4x2TwoBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so bind casts the root to that class and getRoot returns it with
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain View, so any widget with id divide matches.
     */
    @NonNull
    public final View divide;

    @NonNull
    public final TextView permission;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    /**
     * Argument order differs from field order: the five children come first and the root comes
     * last, and bind's call follows that order.
     */
    public LayoutFragmentPluginCalendarTime4x2TwoBinding(@NonNull View divide,
            @NonNull TextView permission,
            @NonNull TextView tvAddress,
            @NonNull TextView tvDate,
            @NonNull TextView tvTime,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.divide = divide;
        this.permission = permission;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime4x2TwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is then added to it.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime4x2TwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar_time4x2_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks divide, permission, tv_address, tv_date and tv_time in sequence; the first null
     * result breaks out before construction.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime4x2TwoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.divide;
            View divide = ViewBindings.findChildViewById(rootView, id);
            if (divide == null) {
                break missingId;
            }

            id = R.id.permission;
            TextView permission = ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Only reached once all five children exist; a root that is not a ConstraintLayout
            // fails the cast.
            return new LayoutFragmentPluginCalendarTime4x2TwoBinding(divide, permission, tvAddress, tvDate, tvTime, (ConstraintLayout) rootView);
        }
        // Example: without tv_address, id still holds R.id.tv_address at the break, so the
        // exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
