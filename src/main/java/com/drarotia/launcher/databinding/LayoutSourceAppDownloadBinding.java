/*
 * Ties the source app download layout to its ConstraintLayout root and five required children: a
 * Group, a ProgressBar, two text views (init_hint_text and button) and a download-or-pause icon.
 * Both inflate overloads build the tree without attaching it and hand the new root to bind. bind
 * resolves each child in turn and either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_source_app_download.xml.
 */
public final class LayoutSourceAppDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group; in that library it applies visibility and elevation to the views
     * it references, so changing it affects those views together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView initHintText;

    @NonNull
    public final ImageView downloadOrPauseIcon;

    @NonNull
    public final TextView button;

    private LayoutSourceAppDownloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group group,
            @NonNull ProgressBar progress,
            @NonNull TextView initHintText,
            @NonNull ImageView downloadOrPauseIcon,
            @NonNull TextView button) {
        this.rootView = rootView;
        this.group = group;
        this.progress = progress;
        this.initHintText = initHintText;
        this.downloadOrPauseIcon = downloadOrPauseIcon;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent shorthand; the result is detached, and its root gets no parent-derived layout
     * parameters.
     */
    @NonNull
    public static LayoutSourceAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSourceAppDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the ConstraintLayout root rather than parent. Attaching,
        // if requested, happens next and needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_source_app_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSourceAppDownloadBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups go in the order group, progress, init_hint_text, download_or_pause_icon, button.
        // A layout missing both progress and button fails naming progress.
        missingId: {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.init_hint_text;
            TextView initHintText = ViewBindings.findChildViewById(rootView, id);
            if (initHintText == null) {
                break missingId;
            }

            id = R.id.download_or_pause_icon;
            ImageView downloadOrPauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadOrPauseIcon == null) {
                break missingId;
            }

            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // ConstraintLayout.
            return new LayoutSourceAppDownloadBinding((ConstraintLayout) rootView, group, progress, initHintText, downloadOrPauseIcon, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
