/*
 * Binds a wallpaper tab layout rooted in a FrameLayout to seven required children: an
 * OrderByButtonView, a FilterButtonView, two ProgressBars, a LoadingStatusView, a RecyclerView and
 * a TabContainerView. Every binding is created through bind, whether the layout is inflated first
 * or an existing tree is passed in. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first missing resource. The binding keeps final references to
 * the root and all seven children, so it stays tied to that one tree.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.main.themestore.v2.widget.FilterButtonView;
import com.drarotia.launcher.main.themestore.v2.widget.TabContainerView;
import com.drarotia.launcher.main.themestore.v2.widget.OrderByButtonView;

/**
 * Binding for layout/layout_fragment_tab_wallpaper.xml.
 */
public final class LayoutFragmentTabWallpaperBinding implements ViewBinding {
    /**
     * The FrameLayout given to bind, exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final OrderByButtonView allOrderFilter;
    @NonNull
    public final FilterButtonView allRatioFilter;
    @NonNull
    public final ProgressBar appendProgress;
    @NonNull
    public final LoadingStatusView loadingStatus;
    @NonNull
    public final ProgressBar prependProgress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabContainerView tabItemsContainer;

    /**
     * Argument order must match this list; the two ProgressBar parameters, appendProgress and
     * prependProgress, would swap silently if reordered in bind.
     */
    private LayoutFragmentTabWallpaperBinding(@NonNull FrameLayout rootView,
            @NonNull OrderByButtonView allOrderFilter,
            @NonNull FilterButtonView allRatioFilter,
            @NonNull ProgressBar appendProgress,
            @NonNull LoadingStatusView loadingStatus,
            @NonNull ProgressBar prependProgress,
            @NonNull RecyclerView recyclerView,
            @NonNull TabContainerView tabItemsContainer) {
        this.rootView = rootView;
        this.allOrderFilter = allOrderFilter;
        this.allRatioFilter = allRatioFilter;
        this.appendProgress = appendProgress;
        this.loadingStatus = loadingStatus;
        this.prependProgress = prependProgress;
        this.recyclerView = recyclerView;
        this.tabItemsContainer = tabItemsContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentTabWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentTabWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from adding the root, so the attachToParent check below
        // decides; parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_fragment_tab_wallpaper, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentTabWallpaperBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The seven lookups run in order from all_order_filter to tab_items_container; if only
        // loading_status is missing, three views are found and id is R.id.loading_status when the
        // block is left.
        missingId: {
            id = R.id.all_order_filter;
            OrderByButtonView allOrderFilter = ViewBindings.findChildViewById(rootView, id);
            if (allOrderFilter == null) {
                break missingId;
            }

            id = R.id.all_ratio_filter;
            FilterButtonView allRatioFilter = ViewBindings.findChildViewById(rootView, id);
            if (allRatioFilter == null) {
                break missingId;
            }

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

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_items_container;
            TabContainerView tabItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabItemsContainer == null) {
                break missingId;
            }

            // Reached only when none of the seven lookups returned null; the root must be a
            // FrameLayout for the cast.
            return new LayoutFragmentTabWallpaperBinding((FrameLayout) rootView, allOrderFilter, allRatioFilter, appendProgress, loadingStatus, prependProgress, recyclerView, tabItemsContainer);
        }
        // Maps the failing id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
