/*
 * Holds typed references to the FrameLayout root and to seven child views of one layout resource.
 * The inflate overloads build the view tree and pass it to bind. bind checks each required ID in a
 * fixed order and either returns a complete binding through the private constructor or throws a
 * NullPointerException naming the first ID it could not find.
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
 * Binding for layout/layout_fragment_plugin_weather1x1_one.xml.
 */
public final class LayoutFragmentPluginWeather1x1OneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView current;
    @NonNull
    public final View du;
    @NonNull
    public final View imNetExc;
    @NonNull
    public final View netExcLy;
    @NonNull
    public final TextView netException;
    @NonNull
    public final TextView permission;
    @NonNull
    public final TextView temperature;

    /**
     * The constructor is private, so only bind creates instances, and only after all seven lookups
     * returned non-null. Its parameter order must match the argument order in bind's call.
     */
    private LayoutFragmentPluginWeather1x1OneBinding(@NonNull FrameLayout rootView,
            @NonNull TextView current,
            @NonNull View du,
            @NonNull View imNetExc,
            @NonNull View netExcLy,
            @NonNull TextView netException,
            @NonNull TextView permission,
            @NonNull TextView temperature) {
        this.rootView = rootView;
        this.current = current;
        this.du = du;
        this.imNetExc = imNetExc;
        this.netExcLy = netExcLy;
        this.netException = netException;
        this.permission = permission;
        this.temperature = temperature;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginWeather1x1OneBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned detached and carries no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginWeather1x1OneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to parent
        // without adding it. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_weather1x1_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginWeather1x1OneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each failed lookup breaks out of this block to the shared throw below. A full pass
        // returns from inside the block, so that code runs only on failure.
        missingId: {
            id = R.id.current;
            // Lookups search below rootView in this order. If both current and du were absent,
            // only current would appear in the exception.
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.du;
            View du = ViewBindings.findChildViewById(rootView, id);
            if (du == null) {
                break missingId;
            }

            id = R.id.im_net_exc;
            View imNetExc = ViewBindings.findChildViewById(rootView, id);
            if (imNetExc == null) {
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

            // The cast requires the layout root to be a FrameLayout. Otherwise ClassCastException
            // is thrown even though every child was found.
            return new LayoutFragmentPluginWeather1x1OneBinding((FrameLayout) rootView, current, du, imNetExc, netExcLy, netException, permission, temperature);
        }
        // Resolves the ID held at the failing lookup to its package:type/entry name. A missing
        // temperature, the last lookup, gives a message ending in id/temperature.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
