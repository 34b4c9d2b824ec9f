/*
 * Binds one app-store list row: a download button widget, an icon, a divider-named view and three
 * TextViews, under a FrameLayout root. Every inflate call ends in bind. bind looks up all six ids
 * in order and throws a NullPointerException with the first missing id's resource name. Unlike the
 * download-item binding, line and size are required here, so every field of a returned binding is
 * non-null.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

/**
 * Binding for layout/layout_fragment_appstore_item_item.xml.
 */
public final class LayoutFragmentAppstoreItemItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * If the view under R.id.download is not an AppDownloadButton, bind throws ClassCastException
     * at the assignment, not the missing-view exception.
     */
    @NonNull
    public final AppDownloadButton download;
    @NonNull
    public final ImageView icon;
    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView version;

    private LayoutFragmentAppstoreItemItemBinding(@NonNull FrameLayout rootView,
            @NonNull AppDownloadButton download,
            @NonNull ImageView icon,
            @NonNull View line,
            @NonNull TextView size,
            @NonNull TextView title,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.download = download;
        this.icon = icon;
        this.line = line;
        this.size = size;
        this.title = title;
        this.version = version;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attach false, so the row is created detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used by the inflater only for layout params. attachToParent true adds the
        // row through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_appstore_item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppstoreItemItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Six required lookups, from download through version. For example, if icon and version
        // are both missing, the message names icon, because leaving the block at the second lookup
        // skips the rest.
        missingId: {
            id = R.id.download;
            AppDownloadButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // size, title and version are all TextViews, so their argument order here must match
            // the constructor's, or the fields would hold the wrong views. The cast also requires
            // a FrameLayout root.
            return new LayoutFragmentAppstoreItemItemBinding((FrameLayout) rootView, download, icon, line, size, title, version);
        }
        // id is left at the lookup that failed, and getResourceName turns it into the full
        // resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
