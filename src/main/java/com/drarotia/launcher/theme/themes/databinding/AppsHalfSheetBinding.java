/*
 * Implements ViewBinding with no fields; getRoot returns null, so no root view comes from it.
 */
package com.drarotia.launcher.theme.themes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppsHalfSheetBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return null;
    }
}
