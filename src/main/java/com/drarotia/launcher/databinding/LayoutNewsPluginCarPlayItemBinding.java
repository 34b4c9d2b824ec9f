/*
 * Binds the five child views of the news plugin car play item layout. Both inflate overloads end
 * in bind, which looks up divider_line, title, count, num and label in that order. bind throws a
 * NullPointerException naming the first that is not found, so a returned binding always has all
 * five set.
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

/**
 * Binding for layout/layout_news_plugin_car_play_item.xml.
 */
public final class LayoutNewsPluginCarPlayItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Plain View, so only View methods apply without a cast; the other four are TextView.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView label;

    /**
     * Private, so instances come only from bind after all five lookups return non-null.
     */
    private LayoutNewsPluginCarPlayItemBinding(@NonNull FrameLayout rootView,
            @NonNull View dividerLine,
            @NonNull TextView title,
            @NonNull TextView count,
            @NonNull TextView num,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.title = title;
        this.count = count;
        this.num = num;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewsPluginCarPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsPluginCarPlayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, which bind
        // needs; the parent, if given, only shapes its layout params.
        View root = inflater.inflate(R.layout.layout_news_plugin_car_play_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsPluginCarPlayItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // For example, if count is absent, divider_line and title are found, the block exits at
        // count, and num and label are never searched.
        missingId: {
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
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

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutNewsPluginCarPlayItemBinding((FrameLayout) rootView, dividerLine, title, count, num, label);
        }
        // The message carries the resource name of the failed id, such as one ending in id/count
        // for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
