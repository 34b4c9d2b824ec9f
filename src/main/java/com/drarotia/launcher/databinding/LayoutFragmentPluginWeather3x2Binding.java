/*
 * Holds typed references to the FrameLayout root and to twelve child views of one layout resource.
 * The two inflate overloads produce the tree and pass it to bind. bind looks up all twelve IDs in
 * a fixed sequence and hands them to the private constructor. If any lookup returns null, no
 * binding is created and a NullPointerException names the first ID not found. The fields are
 * final, so a binding keeps the same views for its whole life.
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
import android.widget.ImageView;

/**
 * Binding for layout/layout_fragment_plugin_weather3x2.xml.
 */
public final class LayoutFragmentPluginWeather3x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView current;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView iconTip;
    @NonNull
    public final View imNetExc;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView maxMin;
    @NonNull
    public final View netExcLy;
    @NonNull
    public final TextView netException;
    @NonNull
    public final TextView permission;
    @NonNull
    public final TextView temperature;
    /**
     * today and squareView are typed only as View, so any widget-specific use needs a cast by the
     * caller.
     */
    @NonNull
    public final View today;
    @NonNull
    public final View squareView;

    /**
     * The constructor is private, so only bind creates instances, and only when every argument is
     * non-null. The parameter order matches the call at the end of bind, not the XML.
     */
    private LayoutFragmentPluginWeather3x2Binding(@NonNull FrameLayout rootView,
            @NonNull TextView current,
            @NonNull ImageView icon,
            @NonNull TextView iconTip,
            @NonNull View imNetExc,
            @NonNull TextView location,
            @NonNull TextView maxMin,
            @NonNull View netExcLy,
            @NonNull TextView netException,
            @NonNull TextView permission,
            @NonNull TextView temperature,
            @NonNull View today,
            @NonNull View squareView) {
        this.rootView = rootView;
        this.current = current;
        this.icon = icon;
        this.iconTip = iconTip;
        this.imNetExc = imNetExc;
        this.location = location;
        this.maxMin = maxMin;
        this.netExcLy = netExcLy;
        this.netException = netException;
        this.permission = permission;
        this.temperature = temperature;
        this.today = today;
        this.squareView = squareView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginWeather3x2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root is not attached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginWeather3x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params matching
        // parent while leaving the actual attach to the check below.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_weather3x2, parent, false);
        // Calling with attachToParent true requires a non-null parent, since addView is invoked on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginWeather3x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Any break leaves this block early and reaches the throw below. Only the final return
        // inside the block produces a binding.
        missingId: {
            id = R.id.current;
            // Each lookup searches below rootView. Their order decides which ID is reported when
            // several are absent: for example, missing both location and today names location.
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_tip;
            // icon_tip and several later IDs must be TextViews. A view of another class at one of
            // them throws ClassCastException here, not the missing-view message.
            TextView iconTip = ViewBindings.findChildViewById(rootView, id);
            if (iconTip == null) {
                break missingId;
            }

            id = R.id.im_net_exc;
            View imNetExc = ViewBindings.findChildViewById(rootView, id);
            if (imNetExc == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.max_min;
            TextView maxMin = ViewBindings.findChildViewById(rootView, id);
            if (maxMin == null) {
                break missingId;
            }

            id = R.id.net_exc_ly;
            View netExcLy = ViewBindings.findChildViewById(rootView, id);
            if (netExcLy == null) {
                break missingId;
            }

            id = R.id.net_exception;
            TextView netException = ViewBindings.findChildViewById(rootView, id);
            if (netException == null) {
                break missingId;
            }

            id = R.id.permission;
            TextView permission = ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.today;
            View today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            // square_view is looked up last, although it is not the last field declared. It is
            // named in the exception only if the eleven IDs before it all resolved.
            id = R.id.square_view;
            View squareView = ViewBindings.findChildViewById(rootView, id);
            if (squareView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout. Another root type throws
            // ClassCastException after all lookups have passed.
            return new LayoutFragmentPluginWeather3x2Binding((FrameLayout) rootView, current, icon, iconTip, imNetExc, location, maxMin, netExcLy, netException, permission, temperature, today, squareView);
        }
        // Turns the held ID into a package:type/entry name. A missing max_min, for example, yields
        // a message ending in id/max_min.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
