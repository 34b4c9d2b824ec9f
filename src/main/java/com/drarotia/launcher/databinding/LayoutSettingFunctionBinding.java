/*
 * Holds the settings switches and the two side text views of the function settings layout. inflate
 * adds the layout into the given parent and binds against that parent, so the binding's root is
 * the caller's container. bind looks up seven ids in a fixed order and builds the binding only
 * when every one resolves; otherwise it throws NullPointerException naming the first id not found.
 * The constructor is public, so a caller can also assemble a binding from views it already holds,
 * without any lookup.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.settings.widget.SettingSwitchView;

/**
 * Binding for layout/layout_setting_function.xml.
 */
public final class LayoutSettingFunctionBinding implements ViewBinding {
    /**
     * Set to whatever view bind received; after inflate that is the parent passed in.
     */
    @NonNull
    private final View rootView;
    /**
     * The five SettingSwitchView fields must resolve to that type. A view with the right id but
     * another class makes bind throw ClassCastException at the assignment, not the missing-view
     * exception.
     */
    @NonNull
    public final SettingSwitchView settingAlipayWeather;
    @NonNull
    public final SettingSwitchView settingFloat;
    @NonNull
    public final SettingSwitchView settingFloatPositionLock;
    @NonNull
    public final SettingSwitchView settingMusicRhythm;
    @NonNull
    public final SettingSwitchView settingVoice;
    /**
     * switchLeft and switchRight are the only plain TextViews here; any TextView subclass
     * satisfies them.
     */
    @NonNull
    public final TextView switchLeft;
    @NonNull
    public final TextView switchRight;

    public LayoutSettingFunctionBinding(@NonNull View rootView,
            @NonNull SettingSwitchView settingAlipayWeather,
            @NonNull SettingSwitchView settingFloat,
            @NonNull SettingSwitchView settingFloatPositionLock,
            @NonNull SettingSwitchView settingMusicRhythm,
            @NonNull SettingSwitchView settingVoice,
            @NonNull TextView switchLeft,
            @NonNull TextView switchRight) {
        this.rootView = rootView;
        this.settingAlipayWeather = settingAlipayWeather;
        this.settingFloat = settingFloat;
        this.settingFloatPositionLock = settingFloatPositionLock;
        this.settingMusicRhythm = settingMusicRhythm;
        this.settingVoice = settingVoice;
        this.switchLeft = switchLeft;
        this.switchRight = switchRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingFunctionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because the two-argument inflate attaches to parent and bind then
        // searches it; the message names the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_setting_function, parent);
        // Binds to parent itself, not to a new child, since the inflated views were added straight
        // into it.
        return bind(parent);
    }

    @NonNull
    public static LayoutSettingFunctionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // Lookups run top to bottom. For example, if setting_float is absent,
            // setting_float_position_lock and the later ids are never looked up and the exception
            // names setting_float.
            id = R.id.setting_alipay_weather;
            SettingSwitchView settingAlipayWeather = ViewBindings.findChildViewById(rootView, id);
            if (settingAlipayWeather == null) {
                break missingId;
            }

            id = R.id.setting_float;
            SettingSwitchView settingFloat = ViewBindings.findChildViewById(rootView, id);
            if (settingFloat == null) {
                break missingId;
            }

            id = R.id.setting_float_position_lock;
            SettingSwitchView settingFloatPositionLock = ViewBindings.findChildViewById(rootView, id);
            if (settingFloatPositionLock == null) {
                break missingId;
            }

            id = R.id.setting_music_rhythm;
            SettingSwitchView settingMusicRhythm = ViewBindings.findChildViewById(rootView, id);
            if (settingMusicRhythm == null) {
                break missingId;
            }

            id = R.id.setting_voice;
            SettingSwitchView settingVoice = ViewBindings.findChildViewById(rootView, id);
            if (settingVoice == null) {
                break missingId;
            }

            id = R.id.switch_left;
            TextView switchLeft = ViewBindings.findChildViewById(rootView, id);
            if (switchLeft == null) {
                break missingId;
            }

            id = R.id.switch_right;
            TextView switchRight = ViewBindings.findChildViewById(rootView, id);
            if (switchRight == null) {
                break missingId;
            }

            return new LayoutSettingFunctionBinding(rootView, settingAlipayWeather, settingFloat, settingFloatPositionLock, settingMusicRhythm, settingVoice, switchLeft, switchRight);
        }
        // Only reached via break, with id left at the failed lookup; getResourceName renders it as
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
