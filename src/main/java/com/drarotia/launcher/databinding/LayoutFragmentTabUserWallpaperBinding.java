/*
 * Binds a wallpaper tab layout with a FrameLayout root to four required children: a RecyclerView,
 * a LoadingStatusView and two ProgressBars. Both inflate overloads end in bind, which fetches each
 * child by id. It returns a binding only when all four exist and otherwise throws a
 * NullPointerException with the missing id's resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.paging.LoadingStatusView;

/**
 * Binding for layout/layout_fragment_tab_user_wallpaper.xml.
 */
public final class LayoutFragmentTabUserWallpaperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LoadingStatusView loadingStatus;

    @NonNull
    public final ProgressBar prependProgress;

    @NonNull
    public final ProgressBar appendProgress;

    /**
     * prependProgress comes before appendProgress; both are ProgressBar, so swapping them at the
     * call in bind would compile unnoticed.
     */
    private LayoutFragmentTabUserWallpaperBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull LoadingStatusView loadingStatus,
            @NonNull ProgressBar prependProgress,
            @NonNull ProgressBar appendProgress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loadingStatus = loadingStatus;
        this.prependProgress = prependProgress;
        this.appendProgress = appendProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentTabUserWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is neither parented nor given a
        // container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentTabUserWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the check below, so bind always receives the inflated root,
        // attached or not.
        View root = inflater.inflate(R.layout.layout_fragment_tab_user_wallpaper, parent, false);
        if (attachToParent) {
            // Valid only with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentTabUserWallpaperBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run recycler_view, loading_status, prepend_progress, append_progress; the first
        // null breaks out with id still naming that view, and the return below is skipped.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.loading_status;
            LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatus == null) {
                break missingId;
            }

            id = R.id.prepend_progress;
            ProgressBar prependProgress = ViewBindings.findChildViewById(rootView, id);
            if (prependProgress == null) {
                break missingId;
            }

            id = R.id.append_progress;
            ProgressBar appendProgress = ViewBindings.findChildViewById(rootView, id);
            if (appendProgress == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutFragmentTabUserWallpaperBinding((FrameLayout) rootView, recyclerView, loadingStatus, prependProgress, appendProgress);
        }
        // The resource name, in package:type/entry form, is what lets the message identify the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
