/*
 * Binds the calender and weather views of a layout inflated directly into a given parent: inflate
 * adds the layout's views to parent and binds parent itself, and bind throws NullPointerException
 * naming whichever of calender or weather it finds missing first.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_home_in_plugin_system.xml.
 */
public final class LayoutFragmentHomeInPluginSystemBinding implements ViewBinding {
    /**
     * After inflate this holds the caller's parent, which is also what getRoot returns.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final View calender;
    @NonNull
    public final View weather;

    /**
     * Private, so an instance exists only after bind has found both views.
     */
    private LayoutFragmentHomeInPluginSystemBinding(@NonNull View rootView,
            @NonNull View calender,
            @NonNull View weather) {
        this.rootView = rootView;
        this.calender = calender;
        this.weather = weather;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeInPluginSystemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit null check that throws NullPointerException with message "parent" before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // parent is non-null, so two-argument inflate attaches the layout's views to it and bind
        // can then find them under parent.
        inflater.inflate(R.layout.layout_fragment_home_in_plugin_system, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFragmentHomeInPluginSystemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.calender;
            View calender = ViewBindings.findChildViewById(rootView, id);
            if (calender == null) {
                break missingId;
            }

            id = R.id.weather;
            View weather = ViewBindings.findChildViewById(rootView, id);
            if (weather == null) {
                break missingId;
            }

            // No cast is applied, so the root keeps whatever View type was passed in.
            return new LayoutFragmentHomeInPluginSystemBinding(rootView, calender, weather);
        }
        // Example: calender is found and weather is absent, so id is R.id.weather and the message
        // ends ":id/weather".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
