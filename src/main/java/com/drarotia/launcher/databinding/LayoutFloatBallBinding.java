/*
 * Binds the ten named child views of the floating-ball layout under a FrameLayout root: a
 * LinearLayout background, an ImageView icon, and eight views typed only as View. Those eight are
 * close, expand_layout and ones named for air condition, light app, lock, map, music and setting.
 * inflate builds a detached tree, and bind resolves each id in the alphabetical order listed,
 * throwing on the first absent one, so a returned binding always has every field non-null. The
 * object holds no other state, and a second bind over the same root simply sees the same views.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_float_ball.xml.
 */
public final class LayoutFloatBallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Eight of the ten fields, this one included, are plain View, so their layout tags may be any
     * widget class. Callers needing more than View methods must cast.
     */
    @NonNull
    public final View airCondition;
    @NonNull
    public final View close;
    @NonNull
    public final View expandLayout;
    /**
     * The only LinearLayout field; if the float_ball_bg view is some other class, bind throws
     * ClassCastException instead of reporting it missing.
     */
    @NonNull
    public final LinearLayout floatBallBg;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View lightApp;
    @NonNull
    public final View lock;
    @NonNull
    public final View map;
    @NonNull
    public final View music;
    @NonNull
    public final View setting;

    private LayoutFloatBallBinding(@NonNull FrameLayout rootView,
            @NonNull View airCondition,
            @NonNull View close,
            @NonNull View expandLayout,
            @NonNull LinearLayout floatBallBg,
            @NonNull ImageView icon,
            @NonNull View lightApp,
            @NonNull View lock,
            @NonNull View map,
            @NonNull View music,
            @NonNull View setting) {
        this.rootView = rootView;
        this.airCondition = airCondition;
        this.close = close;
        this.expandLayout = expandLayout;
        this.floatBallBg = floatBallBg;
        this.icon = icon;
        this.lightApp = lightApp;
        this.lock = lock;
        this.map = map;
        this.music = music;
        this.setting = setting;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so the FrameLayout root has no parent-derived layout
        // params until a caller attaches it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so attaching happens only through the
        // addView below and only if attachToParent is set; a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_float_ball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatBallBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.air_condition;
            View airCondition = ViewBindings.findChildViewById(rootView, id);
            if (airCondition == null) {
                break missingId;
            }

            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.expand_layout;
            View expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.float_ball_bg;
            LinearLayout floatBallBg = ViewBindings.findChildViewById(rootView, id);
            if (floatBallBg == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.light_app;
            View lightApp = ViewBindings.findChildViewById(rootView, id);
            if (lightApp == null) {
                break missingId;
            }

            id = R.id.lock;
            View lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.map;
            View map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.music;
            View music = ViewBindings.findChildViewById(rootView, id);
            if (music == null) {
                break missingId;
            }

            id = R.id.setting;
            View setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            // By this point all ten lookups have returned non-null views; the FrameLayout cast
            // means bind works only on a FrameLayout root.
            return new LayoutFloatBallBinding((FrameLayout) rootView, airCondition, close, expandLayout, floatBallBg, icon, lightApp, lock, map, music, setting);
        }
        // On the first null lookup control jumps here. For example, if lock is missing, id is
        // R.id.lock, the message ends with that resource's full name, and map, music and setting
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
