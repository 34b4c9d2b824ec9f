/*
 * Gives typed access to the theme order layout: a FrameLayout root holding one CommonLoadLayout
 * and two RecyclerViews. inflate builds the layout and calls bind. bind finds the three children
 * by id and either returns a binding holding all of them or throws a NullPointerException naming
 * the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Binding for layout/layout_fragment_theme_order.xml.
 */
public final class LayoutFragmentThemeOrderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CommonLoadLayout load;
    /**
     * recyclerview and rvEmpty are both RecyclerView, with no adapter or layout manager set here.
     * Each shows nothing until the caller attaches them.
     */
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RecyclerView rvEmpty;

    /**
     * The two RecyclerView parameters share a type, so swapping them in the call from bind would
     * compile but cross the fields.
     */
    private LayoutFragmentThemeOrderBinding(@NonNull FrameLayout rootView,
            @NonNull CommonLoadLayout load,
            @NonNull RecyclerView recyclerview,
            @NonNull RecyclerView rvEmpty) {
        this.rootView = rootView;
        this.load = load;
        this.recyclerview = recyclerview;
        this.rvEmpty = rvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentThemeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is attached before bind, so it stays
     * in parent if bind throws.
     */
    @NonNull
    public static LayoutFragmentThemeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_theme_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run load, recyclerview, rv_empty. The first null result breaks out with id set
        // to it, and the throw reports only that one.
        missingId: {
            id = R.id.load;
            CommonLoadLayout load = ViewBindings.findChildViewById(rootView, id);
            if (load == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rv_empty;
            RecyclerView rvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (rvEmpty == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Otherwise this cast throws ClassCastException after
            // all lookups succeed.
            return new LayoutFragmentThemeOrderBinding((FrameLayout) rootView, load, recyclerview, rvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
