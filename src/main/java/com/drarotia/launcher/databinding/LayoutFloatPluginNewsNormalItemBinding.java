/*
 * Binds the layout_float_plugin_news_normal_item resource. inflate produces the view and
 * optionally adds it to a parent, then bind resolves four text views by ID and builds the holder,
 * throwing if any is absent. The root must be a FrameLayout, because bind casts it to that type.
 */
package com.drarotia.launcher.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binding for layout/layout_float_plugin_news_normal_item.xml.
 */
public final class LayoutFloatPluginNewsNormalItemBinding implements ViewBinding {
    /**
     * Same object bind received, cast to FrameLayout and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final DarkModeTextView count;
    @NonNull
    public final TextView num;
    @NonNull
    public final DarkModeTextView title;
    @NonNull
    public final TextView label;

    /**
     * Parameter order is count, title, num, label, unlike the field order. count and title share
     * DarkModeTextView and num and label share TextView, so swapping within either pair compiles
     * but wires the fields to the wrong views.
     */
    private LayoutFloatPluginNewsNormalItemBinding(@NonNull FrameLayout rootView,
            @NonNull DarkModeTextView count,
            @NonNull DarkModeTextView title,
            @NonNull TextView num,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.count = count;
        this.title = title;
        this.num = num;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatPluginNewsNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatPluginNewsNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params; attaching happens separately so that
        // root stays the item view and not the parent.
        View root = inflater.inflate(R.layout.layout_float_plugin_news_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatPluginNewsNormalItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The first absent ID decides the message; a layout without num reports a name ending in
        // :id/num even if label is also absent.
        missingId: {
            id = R.id.count;
            DarkModeTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.title;
            DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);

            if (num == null) {
                break missingId;

            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);

            if (label == null) {
                break missingId;

            }
            // The FrameLayout cast is the last check; a root of another type throws
            // ClassCastException, not the NullPointerException below.
            return new LayoutFloatPluginNewsNormalItemBinding((FrameLayout) rootView, count, title, num, label);
        }
        // Reached only through a break, with id left at the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
