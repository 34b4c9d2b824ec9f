/*
 * Holds typed references to the views of layout_fragment_classify so callers need not search the
 * view tree again. Both inflate overloads end in bind, which looks up each required child by id in
 * a fixed order; the constructor only stores what bind found. If any id cannot be found, the build
 * stops with a NullPointerException naming that id, so a binding created through bind holds every
 * view. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentClassifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout container;
    public final ViewPager2 appstoreContent;
    public final FrameLayout menuContent;
    public final View menuItem;

    /**
     * The public constructor stores its arguments unchecked. Only the bind path guarantees that
     * all five views are present.
     */
    public LayoutFragmentClassifyBinding(@NonNull ConstraintLayout root,
                                          @NonNull ViewPager2 viewPager, @NonNull LinearLayout container, ViewPager2 appstoreContent, FrameLayout menuContent, View menuItem) {
        this.root = root;
        this.viewPager = viewPager;
        this.container = container;
            this.appstoreContent = appstoreContent;
        this.menuContent = menuContent;
        this.menuItem = menuItem;
}

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout parameters from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent only supplies layout
        // parameters, and the add happens explicitly below. If attachToParent is true and parent
        // is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_fragment_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentClassifyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run in the order view_pager, container, appstore_content, menu_content,
        // menu_item. Only the first missing one is reported, even when later ones are absent too.
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.appstore_content;
            ViewPager2 appstoreContent = ViewBindings.findChildViewById(rootView, id);
            if (appstoreContent == null) {
                break missingId;
            }

            id = R.id.menu_content;
            FrameLayout menuContent = ViewBindings.findChildViewById(rootView, id);
            if (menuContent == null) {
                break missingId;
            }

            id = R.id.menu_item;
            View menuItem = ViewBindings.findChildViewById(rootView, id);
            if (menuItem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even after every child was found.
            return new LayoutFragmentClassifyBinding((ConstraintLayout) rootView, viewPager, container, appstoreContent, menuContent, menuItem);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
