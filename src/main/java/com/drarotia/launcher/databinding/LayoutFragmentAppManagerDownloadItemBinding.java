/*
 * Binds the views of a download-item row. Five views are required: the icon, title, progress bar,
 * download and delete views. Three more, line, size and status, may be absent. Both inflate paths
 * go through bind, which checks the required ids in order and throws a NullPointerException naming
 * the first one missing. The optional three are stored as found, so callers must null-check them
 * before use.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_app_manager_download_item.xml.
 */
public final class LayoutFragmentAppManagerDownloadItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView download;
    @NonNull
    public final ImageView delete;
    /**
     * Nullable because bind stores the lookup result unchecked. This field, size and status are
     * null whenever the inflated layout has no view with that id.
     */
    @Nullable
    public final View line;
    @Nullable
    public final TextView size;
    @Nullable
    public final TextView status;

    private LayoutFragmentAppManagerDownloadItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull ProgressBar progress,
            @NonNull ImageView download,
            @NonNull ImageView delete,
            @Nullable View line,
            @Nullable TextView size,
            @Nullable TextView status) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.progress = progress;
        this.download = download;
        this.delete = delete;
        this.line = line;
        this.size = size;
        this.status = status;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppManagerDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the row gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppManagerDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false only lets the inflater derive layout params.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_fragment_app_manager_download_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppManagerDownloadItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run in the order icon, title, progress, download, delete. If both progress and
        // delete are missing, the exception names progress, because the first break ends the
        // block.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // No null check follows this lookup or the next two, so a missing line, size or status
            // never reaches the throw. The binding is built with null in that slot instead.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);

            // The cast requires a FrameLayout root, or a ClassCastException is thrown. Arguments
            // follow the constructor's parameter order, which keeps each found view paired with
            // its field.
            return new LayoutFragmentAppManagerDownloadItemBinding((FrameLayout) rootView, icon, title, progress, download, delete, line, size, status);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
