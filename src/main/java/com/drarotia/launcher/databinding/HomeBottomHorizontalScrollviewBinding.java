/*
 * A ViewBinding type holding no views; its getRoot method returns null on every call.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeBottomHorizontalScrollviewBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
