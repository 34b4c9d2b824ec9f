/*
 * Binds the favorites layout's child views to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up three required children by id and
 * either builds the binding or throws, so every field of a returned binding is non-null. getRoot
 * returns the FrameLayout that was inflated or passed in.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drarotia.launcher.main.themestore.v2.widget.TabContainerView;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_mine_favorite.xml.
 */
public final class LayoutFragmentMineFavoriteBinding implements ViewBinding {
    /**
     * Reached only through getRoot. bind casts the passed root to FrameLayout, so a root of any
     * other type fails there with ClassCastException before any field is set.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabContainerView tabContainer;

    private LayoutFragmentMineFavoriteBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivEmpty,
            @NonNull RecyclerView recyclerView,
            @NonNull TabContainerView tabContainer) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.tabContainer = tabContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentMineFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false, so the parent only supplies layout params for
     * the root. Attaching is done afterwards by addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static LayoutFragmentMineFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_mine_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentMineFavoriteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A null lookup breaks out of this block, skips the return and reaches the throw with id
        // still naming that view. For example, if iv_empty is found but recycler_view is not, the
        // message ends with recycler_view's full resource name.
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_container;
            TabContainerView tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            return new LayoutFragmentMineFavoriteBinding((FrameLayout) rootView, ivEmpty, recyclerView, tabContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
