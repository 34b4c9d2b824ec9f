/*
 * Gives typed access to six required views in a FrameLayout-rooted layout. One of them is an
 * AppDownloadButton from the app's own widget package, which bind obtains exactly like the
 * platform widgets. inflate builds the tree from layout_fragment_top_item and passes it to bind.
 * bind walks the ids icon, num, top, title, download and line in that order and constructs the
 * instance only when all six are present; a missing id ends the walk with a NullPointerException
 * naming it.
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
 * One ranking row of the app store: rank number or medal, icon, title, download button and divider.
 */
public final class LayoutFragmentTopItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView num;

    @NonNull
    public final ImageView top;

    @NonNull
    public final TextView title;

    /**
     * Cast from the lookup result like the other fields; the layout must declare this id on an
     * AppDownloadButton or a subclass, else bind fails with ClassCastException.
     */
    @NonNull
    public final AppDownloadButton download;

    @NonNull
    public final View line;

    /**
     * Private, and called only from bind once all six views are non-null.
     */
    private LayoutFragmentTopItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView num, @NonNull ImageView top, @NonNull TextView title, @NonNull AppDownloadButton download, @NonNull View line) {
        this.rootView = rootView;
        this.icon = icon;
        this.num = num;
        this.top = top;
        this.title = title;
        this.download = download;
        this.line = line;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone root with no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the FrameLayout itself; parent, when
        // given, only shapes the layout params, and the addView below does any attaching.
        View root = inflater.inflate(R.layout.layout_fragment_top_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentTopItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found, which the exception message reports.
        int id;
        // The block returns on success, so the code after it runs only after a break.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.top;
            ImageView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.download;
            AppDownloadButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            return new LayoutFragmentTopItemBinding((FrameLayout) rootView, icon, num, top, title, download, line);
        }
        // If line is the only view missing, all five earlier lookups pass and the message ends in
        // id/line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
