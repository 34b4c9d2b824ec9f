/*
 * Binds the eleven child views of a FrameLayout-rooted weather layout to final fields in one pass.
 * Either inflate overload produces the root and delegates to bind. bind checks the ids in a fixed
 * sequence and builds the instance only when all are present. A missing id ends the sequence at
 * that point and becomes a NullPointerException carrying the id's resource name, so a caller sees
 * at most one missing view per attempt.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_home_theme2_plugin_weather.xml.
 */
public final class LayoutFragmentHomeTheme2PluginWeatherBinding implements ViewBinding {
    /**
     * The layout's top FrameLayout; every child field is found beneath it, and getRoot returns it
     * so it can be placed in a container.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView current;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView iconTip;
    /**
     * imNetExc, netExcLy and today are held as plain View, so callers get visibility and listener
     * methods but need a cast for anything widget-specific.
     */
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
    @NonNull
    public final View today;

    /**
     * Private, so the only instances come from bind, which passes views already checked for null.
     */
    private LayoutFragmentHomeTheme2PluginWeatherBinding(@NonNull FrameLayout rootView,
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
            @NonNull View today) {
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
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that neither attaches nor supplies a parent for layout params; the
     * caller decides where the returned root goes.
     */
    @NonNull
    public static LayoutFragmentHomeTheme2PluginWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, since the code dereferences it to add the
     * root.
     */
    @NonNull
    public static LayoutFragmentHomeTheme2PluginWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach argument is fixed at false so the inflater returns the weather layout's own
        // root rather than parent; parent is still passed so the generated layout params match it.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme2_plugin_weather, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the value given to bind tied to the inflated root, not to
            // the container.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates nothing; it only finds views under rootView, so it can be used on a tree inflated
     * elsewhere as long as the ids are present.
     */
    @NonNull
    public static LayoutFragmentHomeTheme2PluginWeatherBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each successful check continues to the next; the block is left by break only on a null,
        // and otherwise by the return at its end.
        missingId: {
            id = R.id.current;
            // The lookup finds the view by id beneath rootView; if the layout used another widget
            // class for this id, the implicit cast makes this line throw ClassCastException.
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
            TextView iconTip = ViewBindings.findChildViewById(rootView, id);
            if (iconTip == null) {
                break missingId;
            }

            id = R.id.im_net_exc;
            // A missing im_net_exc stops the lookups here, so later ids such as location are not
            // searched at all.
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

            // Reached only when all eleven local views are non-null; the cast to FrameLayout
            // requires the layout's root element to be a FrameLayout.
            return new LayoutFragmentHomeTheme2PluginWeatherBinding((FrameLayout) rootView, current, icon, iconTip, imNetExc, location, maxMin, netExcLy, netException, permission, temperature, today);
        }
        // id holds the last value assigned before the break, so the reported name is exactly the
        // failed lookup; a missing temperature, for example, reports a name ending in
        // id/temperature.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown rather than null returned, matching the @NonNull return type of
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
