/*
 * Holds final, typed references to the root ConstraintLayout and three child views of the layout
 * it inflates: next, a ViewPager2 and prev. inflate builds the tree from the layout resource and
 * passes its root to bind, which resolves next, view_pager and prev in that order and returns a
 * filled instance or throws NullPointerException naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_wallpaper_detail_feed.xml.
 */
public final class LayoutFragmentWallpaperDetailFeedBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one; getRoot
     * returns that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View next;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View prev;

    private LayoutFragmentWallpaperDetailFeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull View next,
            @NonNull ViewPager2 viewPager,
            @NonNull View prev) {
        this.rootView = rootView;
        this.next = next;
        this.viewPager = viewPager;
        this.prev = prev;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the new root rather than parent; addView
        // attaches afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_detail_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailFeedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // view_pager must be a ViewPager2 or subclass; the assignment casts the result.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.prev;
            View prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            // Reached only after all three ids resolved; the root cast comes last.
            return new LayoutFragmentWallpaperDetailFeedBinding((ConstraintLayout) rootView, next, viewPager, prev);
        }
        // With next and prev both absent, the message names next, the first lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
