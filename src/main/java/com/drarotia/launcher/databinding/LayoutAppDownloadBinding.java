/*
 * Binds the layout_app_download layout: a FrameLayout root holding the TextView title_view, a
 * ProgressBar progress_bar, the TextView button and a SeekBar progress. inflate creates the tree
 * and calls bind, which looks up the four children in that order and returns a binding of direct
 * references, or throws NullPointerException with the resource name of the first absent one.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutAppDownloadBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final FrameLayout rootView;
    public final TextView titleView;
    public final TextView button;
    public final SeekBar progress;

    /**
     * Parameters are assigned to same-named fields, so their order need not follow field
     * declaration order.
     */
    public LayoutAppDownloadBinding(FrameLayout rootView, TextView titleView, ProgressBar progressBar, TextView button, SeekBar progress) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.progressBar = progressBar;
            this.button = button;
        this.progress = progress;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither attaches the root nor gives it parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached; the attach, when requested, happens below through addView.
        View root = inflater.inflate(R.layout.layout_app_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppDownloadBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.progress;
            // Example: if only progress is absent, the first three lookups succeed and the message
            // names progress.
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutAppDownloadBinding((FrameLayout) rootView, titleView, progressBar, button, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
