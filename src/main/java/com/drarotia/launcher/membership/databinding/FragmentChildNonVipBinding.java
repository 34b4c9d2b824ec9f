/*
 * Holds typed references to the two child views of fragment_child_non_vip, a NonVipBenefitView and
 * a WallpaperMiniProgramView, under a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks each child up by id. bind either builds the binding or throws naming the first id it
 * could not find, so a binding that exists has every field set.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.login.vip2.NonVipBenefitView;
import com.drarotia.launcher.main.login.vip2.WallpaperMiniProgramView;
import com.drarotia.launcher.membership.R;

/**
 * Binding for layout/fragment_child_non_vip.xml.
 */
public final class FragmentChildNonVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NonVipBenefitView vipBenefitView;
    @NonNull
    public final WallpaperMiniProgramView wallpaperMiniProgramView;

    /**
     * Private, so instances come only from bind, after each view has been found.
     */
    private FragmentChildNonVipBinding(@NonNull ConstraintLayout rootView,
            @NonNull NonVipBenefitView vipBenefitView,
            @NonNull WallpaperMiniProgramView wallpaperMiniProgramView) {
        this.rootView = rootView;
        this.vipBenefitView = vipBenefitView;
        this.wallpaperMiniProgramView = wallpaperMiniProgramView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildNonVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildNonVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // attaching. Attaching happens below, so bind always gets the inflated layout's own root.
        View root = inflater.inflate(R.layout.fragment_child_non_vip, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildNonVipBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the return
        // inside runs only when both views are found.
        missingId: {
            id = R.id.vip_benefit_view;
            NonVipBenefitView vipBenefitView = ViewBindings.findChildViewById(rootView, id);
            if (vipBenefitView == null) {
                break missingId;
            }

            id = R.id.wallpaper_mini_program_view;
            WallpaperMiniProgramView wallpaperMiniProgramView = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperMiniProgramView == null) {
                break missingId;
            }

            return new FragmentChildNonVipBinding((ConstraintLayout) rootView, vipBenefitView, wallpaperMiniProgramView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
