package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a download row that keeps the root, the title and the progress bar.
 */
public final class LayoutAppDownloadBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final FrameLayout rootView;
    public final TextView titleView;

    /**
     * The progress bar is the last parameter even though its field is declared first.
     */
    public LayoutAppDownloadBinding(FrameLayout rootView, TextView titleView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
