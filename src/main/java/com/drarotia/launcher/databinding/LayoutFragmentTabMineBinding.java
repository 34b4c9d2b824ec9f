/*
 * Holds the views of a tab layout rooted in a FrameLayout: a ConstraintLayout, a LinearLayout,
 * four ImageViews, a TextView, a RefreshRecyclerView and a TabContainerView. Callers either
 * inflate the layout, which then calls bind, or call bind on a tree they already have. In both
 * cases bind checks the nine children in a fixed order and throws a NullPointerException naming
 * the first missing id. A successful bind means every public field is non-null for the life of the
 * binding.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.drarotia.launcher.main.themestore.v2.widget.TabContainerView;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.themestore.v2.mine.RefreshRecyclerView;

/**
 * Binding for layout/layout_fragment_tab_mine.xml.
 */
public final class LayoutFragmentTabMineBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it as the FrameLayout that bind cast from its argument.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clEmptyTheme;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout llEmptyMiniProgram;
    @NonNull
    public final RefreshRecyclerView refreshRecyclerView;
    @NonNull
    public final TabContainerView tabContainer;
    @NonNull
    public final TextView tvName;

    /**
     * Declared after tvName and placed last both in the constructor and in bind's lookup order, so
     * a layout missing both this view and tv_name reports tv_name.
     */
    @NonNull
    public final ImageView ivMiniProgramQrcode;

    /**
     * The four ImageView parameters appear in the order icon, ivAvatar, ivEmpty,
     * ivMiniProgramQrcode; a reordered call in bind would compile and silently bind each field to
     * another image.
     */
    private LayoutFragmentTabMineBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clEmptyTheme,
            @NonNull ImageView icon,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivEmpty,
            @NonNull LinearLayout llEmptyMiniProgram,
            @NonNull RefreshRecyclerView refreshRecyclerView,
            @NonNull TabContainerView tabContainer,
            @NonNull TextView tvName, @NonNull ImageView ivMiniProgramQrcode) {
        this.rootView = rootView;
        this.clEmptyTheme = clEmptyTheme;
        this.icon = icon;
        this.ivAvatar = ivAvatar;
        this.ivEmpty = ivEmpty;
        this.llEmptyMiniProgram = llEmptyMiniProgram;
        this.refreshRecyclerView = refreshRecyclerView;
        this.tabContainer = tabContainer;
        this.tvName = tvName;
        this.ivMiniProgramQrcode = ivMiniProgramQrcode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent; the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentTabMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false here lets the parent give the root its layout params without adding
        // it yet.
        View root = inflater.inflate(R.layout.layout_fragment_tab_mine, parent, false);
        if (attachToParent) {
            // Valid only with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentTabMineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Every failed lookup breaks to the shared throw below, with id holding the failing
        // constant; if iv_empty is absent, the first three lookups succeed and id equals
        // R.id.iv_empty when the break happens.
        missingId: {
            id = R.id.cl_empty_theme;
            ConstraintLayout clEmptyTheme = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyTheme == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ll_empty_mini_program;
            LinearLayout llEmptyMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyMiniProgram == null) {
                break missingId;
            }

            id = R.id.refresh_recycler_view;
            RefreshRecyclerView refreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (refreshRecyclerView == null) {
                break missingId;
            }

            id = R.id.tab_container;
            TabContainerView tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.iv_mini_program_qrcode;
            ImageView ivMiniProgramQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivMiniProgramQrcode == null) {
              break missingId;
            }

            // All nine children were found; the cast requires the inflated root to be a
            // FrameLayout.
            return new LayoutFragmentTabMineBinding((FrameLayout) rootView, clEmptyTheme, icon, ivAvatar, ivEmpty, llEmptyMiniProgram, refreshRecyclerView, tabContainer, tvName, ivMiniProgramQrcode);
        }
        // Turns the failing id back into its package:id/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
