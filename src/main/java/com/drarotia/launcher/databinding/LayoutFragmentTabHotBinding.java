/*
 * Binds a tab layout with a FrameLayout root to four required children: a ViewPager2, a
 * LoadingStatusView and two plain views, next and prev. inflate builds the tree and passes its
 * root to bind. bind looks up the children by id and throws a NullPointerException with the
 * resource name of the first one it cannot find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.paging.LoadingStatusView;

/**
 * Binding for layout/layout_fragment_tab_hot.xml.
 */
public final class LayoutFragmentTabHotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View next;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View prev;

    @NonNull
    public final LoadingStatusView loadingStatus;

    /**
     * next and prev are both plain View, so their order here must match the call in bind;
     * otherwise the two fields are swapped without a compile error.
     */
    private LayoutFragmentTabHotBinding(@NonNull FrameLayout rootView,
            @NonNull View next,
            @NonNull ViewPager2 viewPager,
            @NonNull View prev,
            @NonNull LoadingStatusView loadingStatus) {
        this.rootView = rootView;
        this.next = next;
        this.viewPager = viewPager;
        this.prev = prev;
        this.loadingStatus = loadingStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentTabHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentTabHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so attachment can follow attachToParent; parent, if given,
        // still sets the root's layout params.
        View root = inflater.inflate(R.layout.layout_fragment_tab_hot, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent is not allowed, because addView would be
            // called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentTabHotBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookup order is next, view_pager, prev, loading_status; a break skips the return and
        // falls through to the throw with id still set to the failed lookup.
        missingId: {
            id = R.id.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.prev;
            View prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.loading_status;
            LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatus == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new LayoutFragmentTabHotBinding((FrameLayout) rootView, next, viewPager, prev, loadingStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
