/*
 * Wraps one inflated layout in an object that holds a final, typed reference to each of ten
 * required child views. Either inflate method builds the view tree and hands it to bind, or a
 * caller passes an already inflated tree straight to bind. bind looks each child up by id in a
 * fixed order and calls the private constructor only after all of them are found, so every
 * instance it returns has all fields set and non-null. The first absent id stops the lookups with
 * a NullPointerException that names it.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.visualize.R;

/**
 * Binding for layout/layout_fragment_builtin_rhythm.xml. The fields keep the short names that
 * BuiltinRhythmFragment reads: b/c the two section chips, d the palette row, e/i the palette and
 * style sections, f the preview area, g the web view holder, h the style row, j the apply button,
 * k the status text.
 */
public final class LayoutFragmentBuiltinRhythmBinding implements ViewBinding {
    /**
     * This field is private and reached only through getRoot, which ViewBinding requires. bind
     * casts the given view to ConstraintLayout, so a root of any other class fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView b;

    @NonNull
    public final TextView c;

    @NonNull
    public final LinearLayout d;

    @NonNull
    public final View e;

    @NonNull
    public final FrameLayout f;

    @NonNull
    public final FrameLayout g;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final View i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView k;

    /**
     * The constructor is private, so bind is the only way to get an instance, and bind calls it
     * only after all ten lookups have succeeded.
     */
    private LayoutFragmentBuiltinRhythmBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView b,
            @NonNull TextView c,
            @NonNull LinearLayout d,
            @NonNull View e,
            @NonNull FrameLayout f,
            @NonNull FrameLayout g,
            @NonNull LinearLayout h,
            @NonNull View i,
            @NonNull TextView j,
            @NonNull TextView k) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentBuiltinRhythmBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the inflater makes no LayoutParams from the root's
        // layout_ attributes, and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentBuiltinRhythmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies
        // LayoutParams and attaching is done by hand below. If attachToParent is true and parent
        // is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_fragment_builtin_rhythm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentBuiltinRhythmBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // The lookups run from b to k in this order. If b is found but c is absent, the block
            // breaks with id equal to R.id.c, and d to k are never looked up.
            id = R.id.b;
            // The declared type acts as a check. If a view with this id is not a TextView, the
            // assignment throws ClassCastException rather than the NullPointerException below.
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.c;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.d;
            LinearLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.f;
            FrameLayout f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.g;
            FrameLayout g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.h;
            LinearLayout h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            id = R.id.i;
            View i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = R.id.j;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = R.id.k;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }

            return new LayoutFragmentBuiltinRhythmBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i, j, k);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the id's full resource name, in the form package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
