/*
 * Binds the playlet home fragment's layout to its root ConstraintLayout and four views found by
 * id: back and search icons, a ViewPager2 and a TabLayout. The constructor is private, so bind is
 * the only way in, and inflate ends in bind. Every field is non-null once bind returns, because a
 * missing view throws before construction.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.themes.playlet.R;

/**
 * Binding for layout/layout_fragment_play_let_home.xml.
 */
public final class LayoutFragmentPlayLetHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;

    private LayoutFragmentPlayLetHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivSearch,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPlayLetHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the root unattached, and its layout_ attributes have
        // no parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPlayLetHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation. It is added only when attachToParent is
        // true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_fragment_play_let_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPlayLetHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Any missing view breaks out to the throw below. The lookups run back, search, pager,
        // then tabs, so the first missing one in that order is named.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tab_layout;

            // The tab layout is checked last, so the message names tab_layout only when the other
            // three were found.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);

            if (tabLayout == null) {

                break missingId;

            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            return new LayoutFragmentPlayLetHomeBinding((ConstraintLayout) rootView, ivBack, ivSearch, viewPager, tabLayout);
        }
        // getResourceName gives the full package:id/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
