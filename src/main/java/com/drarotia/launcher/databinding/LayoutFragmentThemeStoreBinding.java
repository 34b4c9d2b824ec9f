package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binds a layout whose root is a ConstraintLayout holding a LinearLayout, two ViewPager2 widgets
 * and a TextView. inflate builds the tree from R.layout.layout_fragment_theme_store and passes it
 * to bind. bind finds each child by id in a fixed order and either returns a binding holding all
 * four views or throws, naming the first id it could not find.
 */
public final class LayoutFragmentThemeStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ViewPager2 viewPager;
    /**
     * These two fields lack NonNull, yet bind only builds a binding after it has found both views.
     */
    public final TextView menuContent;
    public final ViewPager2 themeStoreContent;

    public LayoutFragmentThemeStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull ViewPager2 viewPager, TextView menuContent, ViewPager2 themeStoreContent) {
        this.rootLayout = rootView;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
            this.menuContent = menuContent;
        this.themeStoreContent = themeStoreContent;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutFragmentThemeStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentThemeStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than parent, so bind is handed the right view. Adding the root by hand afterwards keeps
        // that behavior.
        View root = inflater.inflate(R.layout.layout_fragment_theme_store, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeStoreBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Breaking out of the labeled block skips to the error path with id still set. For
        // example, if view_pager is missing, linear_layout has already passed and id equals
        // R.id.view_pager when the exception is built.
        missingId: {
            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.menu_content;
            TextView menuContent = ViewBindings.findChildViewById(rootView, id);
            if (menuContent == null) {
                break missingId;
            }

            id = R.id.theme_store_content;
            ViewPager2 themeStoreContent = ViewBindings.findChildViewById(rootView, id);
            if (themeStoreContent == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new LayoutFragmentThemeStoreBinding((ConstraintLayout) rootView, linearLayout, viewPager, menuContent, themeStoreContent);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
