/*
 * A ViewBinding that holds no views and offers no factories; its getRoot always returns null.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemLyricBinding implements ViewBinding {

    @Override
    public @NonNull View getRoot() {
        return null;
    }
}
