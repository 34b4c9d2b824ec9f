/*
 * Implements ViewBinding with no view fields and no inflate or bind; getRoot returns null.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentDialogVisualizeDownloadBinding implements ViewBinding {

    @Override
    public @NonNull View getRoot() {
        return null;
    }
}
