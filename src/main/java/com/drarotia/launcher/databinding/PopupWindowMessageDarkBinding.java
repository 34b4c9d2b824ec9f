/*
 * Binding class that meets the ViewBinding contract with one getRoot method and holds no fields or
 * view lookups.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupWindowMessageDarkBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
