/*
 * Binds the five child views of the count_down3x1 layout to final fields: one ImageView, one
 * EditText and three TextViews. inflate creates the tree and passes its root to bind. bind
 * resolves each id in declaration order and builds the binding only when every view exists. The
 * first missing id stops bind with a NullPointerException carrying that id's name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import android.widget.ImageView;

/**
 * Binding for layout/layout_fragment_plugin_count_down3x1.xml.
 */
public final class LayoutFragmentPluginCountDown3x1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final TextView countDown;
    @NonNull
    public final TextView date;
    /**
     * Typed EditText, which is stricter than TextView. A plain TextView under R.id.edit passes the
     * null check but fails the cast in bind.
     */
    @NonNull
    public final EditText edit;
    @NonNull
    public final TextView title;

    /**
     * Private; only bind calls it, with arguments already checked for null.
     */
    private LayoutFragmentPluginCountDown3x1Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView bg,
            @NonNull TextView countDown,
            @NonNull TextView date,
            @NonNull EditText edit,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.countDown = countDown;
        this.date = date;
        this.edit = edit;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCountDown3x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCountDown3x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the layout root as the returned view so bind can search beneath it.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_count_down3x1, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCountDown3x1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups stop at the first null. If bg is missing, none of the other four ids are
        // searched and the message names bg.
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.edit;
            // The EditText cast is done on this assignment. A view of another class here throws
            // ClassCastException rather than the missing-view exception.
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only when all five views were found. The root must be a FrameLayout for this
            // cast to succeed.
            return new LayoutFragmentPluginCountDown3x1Binding((FrameLayout) rootView, bg, countDown, date, edit, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
