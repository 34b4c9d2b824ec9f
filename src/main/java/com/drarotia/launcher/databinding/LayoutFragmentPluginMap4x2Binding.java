/*
 * Holds typed references into a map plugin layout: a FrameLayout root, four ImageViews and a
 * TextView. inflate creates the tree and hands it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind searches the five IDs in the order of the constructor's parameters and builds
 * the holder only after all five are found.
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

/**
 * Binding for layout/layout_fragment_plugin_map4x2.xml.
 */
public final class LayoutFragmentPluginMap4x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivBiz;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivSearch;
    /**
     * Typed as TextView; if the view under search_ed is not a TextView, the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final TextView searchEd;

    private LayoutFragmentPluginMap4x2Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBiz,
            @NonNull ImageView ivCollect,
            @NonNull ImageView ivHome,
            @NonNull ImageView ivSearch,
            @NonNull TextView searchEd) {
        this.rootView = rootView;
        this.ivBiz = ivBiz;
        this.ivCollect = ivCollect;
        this.ivHome = ivHome;
        this.ivSearch = ivSearch;
        this.searchEd = searchEd;
    }

    /**
     * Returns the same FrameLayout stored at construction, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginMap4x2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, which leaves the caller to add
        // getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginMap4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed here so the inflater uses parent only for layout params; attachment is
        // done separately by addView.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_map4x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginMap4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // If the four ImageViews are found but search_ed is absent, the break leaves id at
        // R.id.search_ed and the message names that view.
        missingId: {
            id = R.id.iv_biz;
            ImageView ivBiz = ViewBindings.findChildViewById(rootView, id);
            if (ivBiz == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_home;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.search_ed;
            TextView searchEd = ViewBindings.findChildViewById(rootView, id);
            if (searchEd == null) {
                break missingId;
            }

            return new LayoutFragmentPluginMap4x2Binding((FrameLayout) rootView, ivBiz, ivCollect, ivHome, ivSearch, searchEd);
        }
        // getResourceName throws Resources.NotFoundException instead of returning when the ID is
        // unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
