/*
 * Wraps one inflated copy of layout_fragment_play_let_theater_other and exposes its four required
 * child views as final public fields. An instance comes either from inflate, which builds the view
 * tree, optionally adds it to a parent and passes it to bind, or from bind called on an existing
 * tree. bind searches for each child by id in a fixed order and throws before construction if one
 * is absent, so a returned object never holds a null view.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.themes.playlet.R;

/**
 * Binding for layout/layout_fragment_play_let_theater_other.xml.
 */
public final class LayoutFragmentPlayLetTheaterOtherBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar appendProgress;
    @NonNull
    public final LoadingStatusView loadingStatus;
    @NonNull
    public final ProgressBar prependProgress;
    @NonNull
    public final RecyclerView rvList;

    /**
     * Private, so bind is the only way to build an instance, and each argument has already been
     * found non-null.
     */
    private LayoutFragmentPlayLetTheaterOtherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar appendProgress,
            @NonNull LoadingStatusView loadingStatus,
            @NonNull ProgressBar prependProgress,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.appendProgress = appendProgress;
        this.loadingStatus = loadingStatus;
        this.prependProgress = prependProgress;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPlayLetTheaterOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, and its XML layout_ attributes are not applied
        // as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPlayLetTheaterOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false, so the inflater returns the layout's own root for bind; a
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_fragment_play_let_theater_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPlayLetTheaterOtherBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // For example, if append_progress and loading_status are found but prepend_progress is
        // not, id still holds prepend_progress at the break and rv_list is never searched.
        missingId: {
            id = R.id.append_progress;
            ProgressBar appendProgress = ViewBindings.findChildViewById(rootView, id);
            if (appendProgress == null) {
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

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after every lookup
            // has passed.
            return new LayoutFragmentPlayLetTheaterOtherBinding((ConstraintLayout) rootView, appendProgress, loadingStatus, prependProgress, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
