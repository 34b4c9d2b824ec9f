/*
 * Gives typed access to the views of the radio screen layout: a back image, a radio play view, a
 * tab strip and a ViewPager2. The inflate methods produce the view tree and call bind, which needs
 * all five ids under a FrameLayout root. bind throws on the first id it cannot find. Otherwise it
 * stores the views through the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.radio.widgets.RadioPlayView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout/layout_fragment_radio.xml.
 */
public final class LayoutFragmentRadioBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RadioPlayView radioView;
    /**
     * rootLayout is a view found by id under the root, held separately from rootView, which
     * getRoot returns.
     */
    @NonNull
    public final View rootLayout;
    /**
     * Material TabLayout and ViewPager2 are only stored here. Nothing in this type links them to
     * each other.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Reached only from bind, so every field is non-null.
     */
    private LayoutFragmentRadioBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull RadioPlayView radioView,
            @NonNull View rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.radioView = radioView;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is detached and has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here keeps the returned view equal to this layout's root, which bind
        // expects.
        View root = inflater.inflate(R.layout.layout_fragment_radio, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentRadioBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each id is stored before its lookup. A null breaks to the throw below, which names that
        // id, and later ids are not searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.radio_view;
            RadioPlayView radioView = ViewBindings.findChildViewById(rootView, id);
            if (radioView == null) {
                break missingId;
            }

            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise ClassCastException.
            return new LayoutFragmentRadioBinding((FrameLayout) rootView, ivBack, radioView, rootLayout, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
