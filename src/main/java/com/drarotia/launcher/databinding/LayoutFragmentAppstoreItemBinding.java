/*
 * Binds an app-store list layout: a RecyclerView, a TextView, a CommonLoadLayout, a plain View and
 * a LinearLayout, all under a FrameLayout root. Both inflate overloads inflate the layout
 * detached, add it to the parent on request and hand it to bind. bind requires all five ids. It
 * stops at the first missing one with a NullPointerException naming it, so a returned binding has
 * no null fields.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Binding for layout/layout_fragment_appstore_item.xml.
 */
public final class LayoutFragmentAppstoreItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView content;
    /**
     * Declared as TextView despite its name. The view under R.id.content_container must be a
     * TextView, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView contentContainer;
    @NonNull
    public final CommonLoadLayout loadContainer;
    /**
     * Typed only as View, whereas the loadContainer field has the CommonLoadLayout type. The two
     * come from separate ids.
     */
    @NonNull
    public final View loading;
    @NonNull
    public final LinearLayout menu;

    private LayoutFragmentAppstoreItemBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content,
            @NonNull TextView contentContainer,
            @NonNull CommonLoadLayout loadContainer,
            @NonNull View loading,
            @NonNull LinearLayout menu) {
        this.rootView = rootView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.loadContainer = loadContainer;
        this.loading = loading;
        this.menu = menu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppstoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is not placed in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppstoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params to the inflater. If attachToParent is true, parent
        // must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.layout_fragment_appstore_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppstoreItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Five required lookups, in the order content, content_container, load_container, loading,
        // menu. The first null result exits with id still holding that view's id. For example,
        // with load_container missing, the message names load_container and loading is never
        // looked up.
        missingId: {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_container;
            TextView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.load_container;
            CommonLoadLayout loadContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadContainer == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.menu;
            LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root, or a ClassCastException is thrown. Arguments
            // follow the constructor's parameter order.
            return new LayoutFragmentAppstoreItemBinding((FrameLayout) rootView, content, contentContainer, loadContainer, loading, menu);
        }
        // Reached only through a break, so id names the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
