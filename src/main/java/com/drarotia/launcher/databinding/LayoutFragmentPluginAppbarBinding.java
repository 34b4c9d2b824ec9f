/*
 * Holds the views of layout_fragment_plugin_appbar, a FrameLayout root with a fragment container
 * plus add, delete and top views. inflate creates the tree and delegates to bind, which resolves
 * the four ids in a fixed order and stores them in final fields. Once bind returns, every field is
 * non-null. If any id is absent, bind throws instead of returning a partial holder.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_appbar.xml.
 */
public final class LayoutFragmentPluginAppbarBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the exact view passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View fragmentAdd;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final View fragmentDelete;
    @NonNull
    public final View topLayout;

    private LayoutFragmentPluginAppbarBinding(@NonNull FrameLayout rootView,
            @NonNull View fragmentAdd,
            @NonNull FrameLayout fragmentContainer,
            @NonNull View fragmentDelete,
            @NonNull View topLayout) {
        this.rootView = rootView;
        this.fragmentAdd = fragmentAdd;
        this.fragmentContainer = fragmentContainer;
        this.fragmentDelete = fragmentDelete;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates with no parent and no attaching.
     */
    @NonNull
    public static LayoutFragmentPluginAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or parent.addView fails.
     */
    @NonNull
    public static LayoutFragmentPluginAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag stops the inflater from attaching, so the code below adds the root only
        // when asked.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_appbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves fragment_add, fragment_container, fragment_delete and top_layout in turn, stopping
     * at the first lookup that returns null.
     */
    @NonNull
    public static LayoutFragmentPluginAppbarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.fragment_add;
            View fragmentAdd = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdd == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.fragment_delete;
            View fragmentDelete = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDelete == null) {
                break missingId;
            }

            id = R.id.top_layout;
            View topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Runs only after all four views were found; the cast requires a FrameLayout root.
            return new LayoutFragmentPluginAppbarBinding((FrameLayout) rootView, fragmentAdd, fragmentContainer, fragmentDelete, topLayout);
        }
        // Example: a layout lacking top_layout leaves id at R.id.top_layout, so getResourceName
        // yields that entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
