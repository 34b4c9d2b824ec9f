/*
 * Collects the designer-profile layout's views, rooted at a ConstraintLayout, into one object of
 * typed fields. inflate builds the view tree from the layout resource, and bind looks up seven
 * children: a ViewPager2, an ImageView, three TextViews, a TabLayout and a FrameLayout. The search
 * stops at the first id not found and throws a NullPointerException naming that id, so a binding
 * exists only when every child was found. Every field is final and set once by the private
 * constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout/layout_fragment_designer_profile.xml.
 */
public final class LayoutFragmentDesignerProfileBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so this binding only fits a tree whose top view is
     * a ConstraintLayout; any other root fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first. If view_pager is absent, no other id is checked and the message names
     * view_pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView workCount;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Looked up last, so its absence is reported only when the other six views were all found.
     */
    @NonNull
    public final FrameLayout detailContainer;

    private LayoutFragmentDesignerProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 viewPager,
            @NonNull ImageView avatar,
            @NonNull TextView nickName,
            @NonNull TextView workCount,
            @NonNull TextView likeCount,
            @NonNull TabLayout tabLayout,
            @NonNull FrameLayout detailContainer) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.avatar = avatar;
        this.nickName = nickName;
        this.workCount = workCount;
        this.likeCount = likeCount;
        this.tabLayout = tabLayout;
        this.detailContainer = detailContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentDesignerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards a null parent and attachToParent false, so the result is detached and has no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentDesignerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself, which bind needs to
        // cast and search.
        View root = inflater.inflate(R.layout.layout_fragment_designer_profile, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, because addView is
            // invoked on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentDesignerProfileBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.work_count;
            TextView workCount = ViewBindings.findChildViewById(rootView, id);
            if (workCount == null) {
                break missingId;
            }

            id = R.id.like_count;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Example: with view_pager through tab_layout all present and detail_container absent,
            // the break leaves id = R.id.detail_container and the exception message ends with that
            // resource name.
            id = R.id.detail_container;
            FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer == null) {
              break missingId;
            }

            // The arguments follow the constructor's parameter order. Several share a type (three
            // TextViews), so a swap here would still compile but bind the wrong views.
            return new LayoutFragmentDesignerProfileBinding((ConstraintLayout) rootView, viewPager, avatar, nickName, workCount, likeCount, tabLayout, detailContainer);
        }
        // getResourceName turns the numeric id into package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
