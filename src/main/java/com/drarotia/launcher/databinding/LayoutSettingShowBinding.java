/*
 * Binds the display settings layout: six SettingSwitchViews, a language text view and six
 * CompoundButtons. inflate adds the layout's views straight into the caller's parent and passes
 * parent to bind, so getRoot returns that container. bind resolves thirteen ids in field order
 * against the view it receives and builds the binding only if every one is found. On the first
 * absent id it stops and throws NullPointerException carrying that id's resource name. The
 * constructor is private, so bind is the only way a binding is created.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.settings.widget.SettingSwitchView;

/**
 * Binding for layout/layout_setting_show.xml.
 */
public final class LayoutSettingShowBinding implements ViewBinding {
    /**
     * Private and read through getRoot(); after inflate it is the caller's parent.
     */
    @NonNull
    private final View rootView;
    /**
     * The three buding switches and the fullScreen, statusBar and statusNavigation switches must
     * be SettingSwitchView or a subclass. Another class under one of their ids throws
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final SettingSwitchView budingDatetimeSwitch;
    @NonNull
    public final SettingSwitchView budingStatusBarSwitch;
    @NonNull
    public final SettingSwitchView budingStatusNavigationSwitch;
    @NonNull
    public final SettingSwitchView fullScreenSwitch;
    /**
     * The only plain TextView in the binding.
     */
    @NonNull
    public final TextView languageSetting;
    @NonNull
    public final SettingSwitchView statusBarSwitch;
    @NonNull
    public final SettingSwitchView statusNavigationSwitch;
    /**
     * CompoundButton covers the checkable widgets, so the layout may use check boxes, radio
     * buttons or switches under these six ids.
     */
    @NonNull
    public final CompoundButton switchAuto;
    @NonNull
    public final CompoundButton switchDark;
    @NonNull
    public final CompoundButton switchLight;
    @NonNull
    public final CompoundButton switchScreenDefault;
    @NonNull
    public final CompoundButton switchScreenLand;
    @NonNull
    public final CompoundButton switchScreenPort;

    /**
     * Reachable only from bind, which supplies all thirteen views after checking that each is
     * non-null.
     */
    private LayoutSettingShowBinding(@NonNull View rootView,
            @NonNull SettingSwitchView budingDatetimeSwitch,
            @NonNull SettingSwitchView budingStatusBarSwitch,
            @NonNull SettingSwitchView budingStatusNavigationSwitch,
            @NonNull SettingSwitchView fullScreenSwitch,
            @NonNull TextView languageSetting,
            @NonNull SettingSwitchView statusBarSwitch,
            @NonNull SettingSwitchView statusNavigationSwitch,
            @NonNull CompoundButton switchAuto,
            @NonNull CompoundButton switchDark,
            @NonNull CompoundButton switchLight,
            @NonNull CompoundButton switchScreenDefault,
            @NonNull CompoundButton switchScreenLand,
            @NonNull CompoundButton switchScreenPort) {
        this.rootView = rootView;
        this.budingDatetimeSwitch = budingDatetimeSwitch;
        this.budingStatusBarSwitch = budingStatusBarSwitch;
        this.budingStatusNavigationSwitch = budingStatusNavigationSwitch;
        this.fullScreenSwitch = fullScreenSwitch;
        this.languageSetting = languageSetting;
        this.statusBarSwitch = statusBarSwitch;
        this.statusNavigationSwitch = statusNavigationSwitch;
        this.switchAuto = switchAuto;
        this.switchDark = switchDark;
        this.switchLight = switchLight;
        this.switchScreenDefault = switchScreenDefault;
        this.switchScreenLand = switchScreenLand;
        this.switchScreenPort = switchScreenPort;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingShowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, so null is rejected up front with the
        // argument name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_setting_show, parent);
        // bind searches parent because the inflated views were added into it.
        return bind(parent);
    }

    @NonNull
    public static LayoutSettingShowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // If buding_datetime_switch through switch_dark resolve but switch_light does not, the
        // break leaves with id at R.id.switch_light. switch_screen_default, switch_screen_land and
        // switch_screen_port are then never looked up.
        missingId: {
            id = R.id.buding_datetime_switch;
            SettingSwitchView budingDatetimeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (budingDatetimeSwitch == null) {
                break missingId;
            }

            id = R.id.buding_status_bar_switch;
            SettingSwitchView budingStatusBarSwitch = ViewBindings.findChildViewById(rootView, id);
            if (budingStatusBarSwitch == null) {
                break missingId;
            }

            id = R.id.buding_status_navigation_switch;
            SettingSwitchView budingStatusNavigationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (budingStatusNavigationSwitch == null) {
                break missingId;
            }

            id = R.id.full_screen_switch;
            SettingSwitchView fullScreenSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenSwitch == null) {
                break missingId;
            }

            id = R.id.language_setting;
            TextView languageSetting = ViewBindings.findChildViewById(rootView, id);
            if (languageSetting == null) {
                break missingId;
            }

            id = R.id.status_bar_switch;
            SettingSwitchView statusBarSwitch = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSwitch == null) {
                break missingId;
            }

            id = R.id.status_navigation_switch;
            SettingSwitchView statusNavigationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (statusNavigationSwitch == null) {
                break missingId;
            }

            id = R.id.switch_auto;
            // The CompoundButton check happens on assignment; for example, a plain TextView under
            // switch_auto throws ClassCastException here.
            CompoundButton switchAuto = ViewBindings.findChildViewById(rootView, id);
            if (switchAuto == null) {
                break missingId;
            }

            id = R.id.switch_dark;
            CompoundButton switchDark = ViewBindings.findChildViewById(rootView, id);
            if (switchDark == null) {
                break missingId;
            }

            id = R.id.switch_light;
            CompoundButton switchLight = ViewBindings.findChildViewById(rootView, id);
            if (switchLight == null) {
                break missingId;
            }

            id = R.id.switch_screen_default;
            CompoundButton switchScreenDefault = ViewBindings.findChildViewById(rootView, id);
            if (switchScreenDefault == null) {
                break missingId;
            }

            id = R.id.switch_screen_land;
            CompoundButton switchScreenLand = ViewBindings.findChildViewById(rootView, id);
            if (switchScreenLand == null) {
                break missingId;
            }

            id = R.id.switch_screen_port;
            CompoundButton switchScreenPort = ViewBindings.findChildViewById(rootView, id);
            if (switchScreenPort == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; argument order follows the private
            // constructor's parameters.
            return new LayoutSettingShowBinding(rootView, budingDatetimeSwitch, budingStatusBarSwitch, budingStatusNavigationSwitch, fullScreenSwitch, languageSetting, statusBarSwitch, statusNavigationSwitch, switchAuto, switchDark, switchLight, switchScreenDefault, switchScreenLand, switchScreenPort);
        }
        // Only reached after a break; getResourceName renders id as package:id/entry, for example
        // ending in id/switch_light in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
