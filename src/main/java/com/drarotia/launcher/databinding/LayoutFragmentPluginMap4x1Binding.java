/*
 * Wraps a map plugin layout whose root is a FrameLayout and exposes four ImageViews as fields.
 * Both inflate overloads lead into bind, which finds the four children in a fixed order and then
 * calls the private constructor, so a holder exists only when every child was found. The fields
 * are final and are set once, in that constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_map4x1.xml.
 */
public final class LayoutFragmentPluginMap4x1Binding implements ViewBinding {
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

    private LayoutFragmentPluginMap4x1Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBiz,
            @NonNull ImageView ivCollect,
            @NonNull ImageView ivHome,
            @NonNull ImageView ivSearch) {
        this.rootView = rootView;
        this.ivBiz = ivBiz;
        this.ivCollect = ivCollect;
        this.ivHome = ivHome;
        this.ivSearch = ivSearch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to resolve the root's layout_ attributes
     * against, and nothing gets attached.
     */
    @NonNull
    public static LayoutFragmentPluginMap4x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginMap4x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens in addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_map4x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginMap4x1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Breaking out of this labelled block jumps to the throw below. If iv_biz and iv_collect
        // are found but iv_home is not, the exit leaves id at R.id.iv_home and iv_search is not
        // searched.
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

            // Throws ClassCastException when the given root is not a FrameLayout.
            return new LayoutFragmentPluginMap4x1Binding((FrameLayout) rootView, ivBiz, ivCollect, ivHome, ivSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
