/*
 * Binds layout_fragment_plugin_calendar1x1: a ConstraintLayout root with four TextViews,
 * primary_text, secondary_text, day and week. Both inflate overloads end in bind, which looks the
 * four up in that order and passes them to the constructor. The first missing id ends the build in
 * a NullPointerException that names it.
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

public final class LayoutFragmentPluginCalendar1x1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;
    public final TextView day;
    public final TextView week;

    /**
     * Public and unchecked: callers that skip bind can store null in day or week.
     */
    public LayoutFragmentPluginCalendar1x1Binding(@NonNull ConstraintLayout rootView,
                                                   @NonNull TextView primaryText,
                                                   @NonNull TextView secondaryText, TextView day, TextView week) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
            this.day = day;
        this.week = week;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCalendar1x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCalendar1x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the add below is explicit and optional. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar1x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCalendar1x1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Order is primary_text, secondary_text, day, week. When several are absent, the earliest
        // in this order is reported.
        missingId: {
            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a ConstraintLayout.
            return new LayoutFragmentPluginCalendar1x1Binding((ConstraintLayout) rootView, primaryText, secondaryText, day, week);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
