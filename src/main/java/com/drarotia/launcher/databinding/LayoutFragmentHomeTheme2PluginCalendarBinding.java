/*
 * Binds a FrameLayout-rooted calendar layout: a SingleCalendarView and three TextViews named day,
 * nongli and week. inflate creates the root against an optional parent, attaches it only when
 * attachToParent is true and passes it to bind, which finds calendar_view, day, nongli and week in
 * that order. A missing view ends bind with NullPointerException naming its id, and a root that is
 * not a FrameLayout ends it with ClassCastException once all four have been found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.jalnerix.calendar.view.SingleCalendarView;

/**
 * Binding for layout/layout_fragment_home_theme2_plugin_calendar.xml.
 */
public final class LayoutFragmentHomeTheme2PluginCalendarBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns it typed as
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SingleCalendarView calendarView;
    @NonNull
    public final TextView day;
    @NonNull
    public final TextView nongli;
    @NonNull
    public final TextView week;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every field.
     */
    private LayoutFragmentHomeTheme2PluginCalendarBinding(@NonNull FrameLayout rootView,
            @NonNull SingleCalendarView calendarView,
            @NonNull TextView day,
            @NonNull TextView nongli,
            @NonNull TextView week) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.day = day;
        this.nongli = nongli;
        this.week = week;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeTheme2PluginCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is placed in no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeTheme2PluginCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params here.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme2_plugin_calendar, parent, false);
        // A true attachToParent with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentHomeTheme2PluginCalendarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.calendar_view;
            // A view with this id that is not a SingleCalendarView throws ClassCastException at
            // this assignment.
            SingleCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.nongli;
            TextView nongli = ViewBindings.findChildViewById(rootView, id);
            if (nongli == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            return new LayoutFragmentHomeTheme2PluginCalendarBinding((FrameLayout) rootView, calendarView, day, nongli, week);
        }
        // Example: calendar_view, day and nongli are found and week is absent, so id is R.id.week
        // and the message ends ":id/week".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
