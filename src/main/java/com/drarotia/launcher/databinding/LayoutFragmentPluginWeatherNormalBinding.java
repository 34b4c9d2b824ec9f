/*
 * Gives typed access to the views of the normal-size weather plugin layout, including a forecast
 * view and an icon of the project's own view types. Either inflate method inflates the layout and
 * then calls bind; bind can also be called directly on an existing view. bind looks up ten ids
 * under the root in a fixed order and returns a binding only when every one is present and the
 * root is a FrameLayout. Otherwise it throws, naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.widgets.AssetImageView;
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherForecastPluginView;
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
 * Binding for layout/layout_fragment_plugin_weather_normal.xml.
 */
public final class LayoutFragmentPluginWeatherNormalBinding implements ViewBinding {
    /**
     * The root handed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView current;
    /**
     * Typed as the project's own forecast view, so the view under R.id.forecast must be that class
     * or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final WeatherForecastPluginView forecast;
    /**
     * Typed as AssetImageView, so the same type rule applies to the view with id icon in this
     * layout.
     */
    @NonNull
    public final AssetImageView icon;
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
    /**
     * permission is held as plain View in this layout, so text calls on it need a cast.
     */
    @NonNull
    public final View permission;
    @NonNull
    public final View today;

    /**
     * Only bind calls this, after checking each view for null, so no field is ever null.
     */
    private LayoutFragmentPluginWeatherNormalBinding(@NonNull FrameLayout rootView,
            @NonNull TextView current,
            @NonNull WeatherForecastPluginView forecast,
            @NonNull AssetImageView icon,
            @NonNull TextView iconTip,
            @NonNull View imNetExc,
            @NonNull TextView location,
            @NonNull TextView maxMin,
            @NonNull View netExcLy,
            @NonNull View permission,
            @NonNull View today) {
        this.rootView = rootView;
        this.current = current;
        this.forecast = forecast;
        this.icon = icon;
        this.iconTip = iconTip;
        this.imNetExc = imNetExc;
        this.location = location;
        this.maxMin = maxMin;
        this.netExcLy = netExcLy;
        this.permission = permission;
        this.today = today;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginWeatherNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes get no LayoutParams from a container,
        // and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginWeatherNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is kept separate from inflation so the inflater returns this layout's root
        // rather than the parent, which bind requires.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_weather_normal, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginWeatherNormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Leaving this block by break skips the return and reaches the throw, with id still
        // holding the failed lookup. For example, if current, forecast and icon are found but
        // icon_tip is not, the message names icon_tip.
        missingId: {
            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.forecast;
            WeatherForecastPluginView forecast = ViewBindings.findChildViewById(rootView, id);
            if (forecast == null) {
                break missingId;
            }

            id = R.id.icon;
            AssetImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_tip;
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

            id = R.id.permission;
            View permission = ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.today;
            View today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            // Casting to FrameLayout requires the root view to be one, so any other root fails
            // here with ClassCastException.
            return new LayoutFragmentPluginWeatherNormalBinding((FrameLayout) rootView, current, forecast, icon, iconTip, imNetExc, location, maxMin, netExcLy, permission, today);
        }
        // Converts the id left by the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
