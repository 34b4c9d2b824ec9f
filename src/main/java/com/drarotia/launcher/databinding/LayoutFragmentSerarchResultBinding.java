/*
 * Caches the five views of the search result layout under a ConstraintLayout root: a RecyclerView,
 * an ImageView, two TextViews and a TabContainerView. inflate builds the tree and hands its root
 * to bind, which fetches each id in declared order. It returns a holder only when all five
 * resolve, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.themestore.v2.widget.TabContainerView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_serarch_result.xml.
 */
public final class LayoutFragmentSerarchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TabContainerView tabContainer;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private LayoutFragmentSerarchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView ivEmpty, @NonNull TextView tvInput, @NonNull TextView tvCancel, @NonNull TabContainerView tabContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.ivEmpty = ivEmpty;
        this.tvInput = tvInput;
        this.tvCancel = tvCancel;
        this.tabContainer = tabContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentSerarchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentSerarchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout params; attaching is left to addView, so the binding
        // always wraps the layout root rather than the parent.
        View root = inflater.inflate(R.layout.layout_fragment_serarch_result, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentSerarchResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run recycler_view, iv_empty, tv_input, tv_cancel, tab_container. If both
        // iv_empty and tv_cancel are absent, the exception names iv_empty because it is checked
        // first.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tv_input;
            TextView tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
              break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
              break missingId;
            }

            id = R.id.tab_container;
            TabContainerView tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
              break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups have succeeded.
            return new LayoutFragmentSerarchResultBinding((ConstraintLayout) rootView, recyclerView, ivEmpty, tvInput, tvCancel, tabContainer);
        }
        // For the case above the message ends in com.drarotia.launcher:id/iv_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
