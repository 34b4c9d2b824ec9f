/*
 * Binds the layout_fragment_light_appstore_port layout, exposing a ViewPagerIndicator, a plain
 * View, a TabLayout and a ViewPager2 under a FrameLayout root. inflate loads the layout and
 * forwards it to bind. bind checks the four ids in order and either builds the binding or throws,
 * naming the first id that is absent.
 */
package com.drarotia.launcher.databinding;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.applight.appstore.port.ViewPagerIndicator;

/**
 * Binding for layout/layout_fragment_light_appstore_port.xml.
 */
public final class LayoutFragmentLightAppstorePortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPagerIndicator indicator;
    /**
     * Typed as plain View, so bind only checks that a view with R.id.is_initialized exists.
     */
    @NonNull
    public final View isInitialized;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager2 viewpager;

    private LayoutFragmentLightAppstorePortBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPagerIndicator indicator,
            @NonNull View isInitialized,
            @NonNull TabLayout tab,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.isInitialized = isInitialized;
        this.tab = tab;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstorePortBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstorePortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout root itself; attaching, when requested, is the addView
        // call that follows.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstorePortBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.indicator;
            // The lookup's result type is taken from this declaration, so a view of another class
            // under R.id.indicator fails with ClassCastException at the assignment instead of at
            // the null check.
            ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.is_initialized;
            View isInitialized = ViewBindings.findChildViewById(rootView, id);
            if (isInitialized == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when indicator, is_initialized, tab and viewpager were all found; the
            // root cast needs a FrameLayout.
            return new LayoutFragmentLightAppstorePortBinding((FrameLayout) rootView, indicator, isInitialized, tab, viewpager);
        }
        // If only viewpager is absent, id is R.id.viewpager here and the message ends with its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
