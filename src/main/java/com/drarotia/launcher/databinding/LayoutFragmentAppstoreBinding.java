/*
 * Binds the app-store layout: a ViewPager2, a LinearLayout and a view typed as View, all under a
 * FrameLayout root. inflate creates the root and passes it to bind. bind finds the three children
 * by id, in that order, and throws a NullPointerException naming the first one missing. Otherwise
 * it returns a binding whose fields are all non-null.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_appstore.xml.
 */
public final class LayoutFragmentAppstoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager2 appstoreContent;
    @NonNull
    public final LinearLayout menuContent;

    /**
     * Typed as plain View, so callers reach only View methods on it without a cast.
     */
    @NonNull
    public final View manager;

    private LayoutFragmentAppstoreBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager2 appstoreContent,
            @NonNull LinearLayout menuContent, @NonNull View manager) {
        this.rootView = rootView;
        this.appstoreContent = appstoreContent;
        this.menuContent = menuContent;
        this.manager = manager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppstoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppstoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the inflater. When attachToParent is true the
        // root is added by addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_fragment_appstore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppstoreBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // All three lookups are required. If both menu_content and manager are missing, the
        // exception names menu_content, since the block is left before manager is looked up.
        missingId: {
            id = R.id.appstore_content;
            ViewPager2 appstoreContent = ViewBindings.findChildViewById(rootView, id);
            if (appstoreContent == null) {
                break missingId;
            }

            id = R.id.menu_content;
            LinearLayout menuContent = ViewBindings.findChildViewById(rootView, id);
            if (menuContent == null) {
                break missingId;
            }

            id = R.id.manager;
            View manager = ViewBindings.findChildViewById(rootView, id);
            if (manager == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout root is of another
            // type.
            return new LayoutFragmentAppstoreBinding((FrameLayout) rootView, appstoreContent, menuContent, manager);
        }
        // getResourceName turns the failed id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
