package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingPermissionLayout;

/**
 * Binding whose root is a SettingPermissionLayout; getRoot returns rootView.
 */
public final class LayoutSettingPermissionBinding implements ViewBinding {

    @NonNull
    public final SettingPermissionLayout rootView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes a group and ten text views but keeps only rootView and titleText. The rest are reached
     * through the view tree under rootView.
     */
    public LayoutSettingPermissionBinding(@NonNull SettingPermissionLayout rootView,
                                          @NonNull Group permissionGroup,
                                          @NonNull AppCompatTextView titleText,
                                          @NonNull AppCompatTextView stateText,
                                          @NonNull AppCompatTextView subtitleText,
                                          @NonNull AppCompatTextView label,
                                          @NonNull AppCompatTextView valueText,
                                          @NonNull AppCompatTextView labelText,
                                          @NonNull AppCompatTextView warningText,
                                          @NonNull AppCompatTextView warning1Text,
                                          @NonNull AppCompatTextView warning2Text) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
