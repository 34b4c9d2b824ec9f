package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row holding two icons; getRoot returns the LinearLayout passed as rootLayout.
 */
public final class LayoutHomePointEntryViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;

    /**
     * All three views are stored as given and none is looked up here.
     */
    public LayoutHomePointEntryViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon
    ) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
