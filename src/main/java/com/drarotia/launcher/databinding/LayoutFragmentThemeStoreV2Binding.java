/*
 * Gives typed access to the second theme store layout: a ConstraintLayout root with a ViewPager2,
 * a TabLayout, two ConstraintLayout Groups, a search view and a FrameLayout. inflate builds the
 * layout and passes the root to bind. bind looks up the six children by id and either returns a
 * binding with all of them or throws a NullPointerException naming the first missing id. Nothing
 * here links the tabs to the pager or sets an adapter; callers do that after binding.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout/layout_fragment_theme_store_v2.xml.
 */
public final class LayoutFragmentThemeStoreV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ViewPager2 shows no pages until the caller sets an adapter.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The TabLayout is not connected to viewPager here. Tabs and page changes stay independent
     * until the caller links them, for example with TabLayoutMediator.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility or elevation applies
     * the change to every view it references, so settingGroup and loopGroup each toggle a set of
     * views together.
     */
    @NonNull
    public final Group settingGroup;

    @NonNull
    public final Group loopGroup;

    /**
     * Typed as plain View, so subclass methods need a cast by the caller.
     */
    @NonNull
    public final View search;

    @NonNull
    public final FrameLayout wallpaperFeed;

    private LayoutFragmentThemeStoreV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout,
            @NonNull Group settingGroup,
            @NonNull Group loopGroup,
            @NonNull View search,
            @NonNull FrameLayout wallpaperFeed) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.settingGroup = settingGroup;
        this.loopGroup = loopGroup;
        this.search = search;
        this.wallpaperFeed = wallpaperFeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentThemeStoreV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is added before bind, so it stays in
     * parent if bind throws.
     */
    @NonNull
    public static LayoutFragmentThemeStoreV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_theme_store_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeStoreV2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run in declaration order, and the first null result breaks out with id set to
        // it. If both loop_group and search are absent, only loop_group is named.
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.setting_group;
            // A Group is itself a View, so findChildViewById can return it by its own id like any
            // other child.
            Group settingGroup = ViewBindings.findChildViewById(rootView, id);
            if (settingGroup == null) {
                break missingId;
            }

            id = R.id.loop_group;
            Group loopGroup = ViewBindings.findChildViewById(rootView, id);
            if (loopGroup == null) {
                break missingId;
            }

            id = R.id.search;
            View search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.wallpaper_feed;
            FrameLayout wallpaperFeed = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperFeed == null) {
              break missingId;
            }

            // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException
            // after all six lookups succeed.
            return new LayoutFragmentThemeStoreV2Binding((ConstraintLayout) rootView, viewPager, tabLayout, settingGroup, loopGroup, search, wallpaperFeed);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
