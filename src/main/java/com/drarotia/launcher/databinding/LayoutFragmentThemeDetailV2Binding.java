/*
 * Gives typed access to nine child views of the second theme detail layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and hand the root to bind. bind looks
 * up each view by id and either builds the binding with all nine or throws a NullPointerException
 * naming the first id it could not find. The root is cast to ConstraintLayout, so a layout with a
 * different root class fails in bind.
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
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import android.widget.FrameLayout;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Binding for layout/layout_fragment_theme_detail_v2.xml.
 */
public final class LayoutFragmentThemeDetailV2Binding implements ViewBinding {
    /**
     * Exposed through getRoot as a ConstraintLayout, taken from the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tryUse;

    @NonNull
    public final TextView buy;

    /**
     * middleApply and rootLayout are plain View, so subclass methods on them need a cast by the
     * caller.
     */
    @NonNull
    public final View middleApply;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final View rootLayout;
    @NonNull
    public final FrameLayout centerLayout;
    @NonNull
    public final CommonLoadLayout load;

    /**
     * The last two parameters are load then centerLayout, the reverse of the field declarations.
     * The call in bind follows this parameter order, which is the order that counts.
     */
    private LayoutFragmentThemeDetailV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tryUse,
            @NonNull TextView buy,
            @NonNull View middleApply,
            @NonNull TextView tvCancel,
            @NonNull ImageView icon,
            @NonNull ImageView userAvatar,
            @NonNull View rootLayout,
            @NonNull CommonLoadLayout load,
            @NonNull FrameLayout centerLayout) {
        this.rootView = rootView;
        this.tryUse = tryUse;
        this.buy = buy;
        this.middleApply = middleApply;
        this.tvCancel = tvCancel;
        this.icon = icon;
        this.userAvatar = userAvatar;
        this.rootLayout = rootLayout;
        this.load = load;
        this.centerLayout = centerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes produce no LayoutParams, and the root is
     * returned unattached.
     */
    @NonNull
    public static LayoutFragmentThemeDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it. The root is
     * attached before bind runs, so a missing id leaves it inside parent when the exception
     * propagates.
     */
    @NonNull
    public static LayoutFragmentThemeDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_theme_detail_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeDetailV2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Breaking out skips the return and reaches the throw with id naming the failed lookup.
        // For example, if tv_cancel and icon are both absent, the message names tv_cancel, because
        // it is checked first.
        missingId: {
            id = R.id.try_use;
            TextView tryUse = ViewBindings.findChildViewById(rootView, id);
            if (tryUse == null) {
                break missingId;
            }

            id = R.id.buy;
            TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.middle_apply;
            View middleApply = ViewBindings.findChildViewById(rootView, id);
            if (middleApply == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.load;
            CommonLoadLayout load = ViewBindings.findChildViewById(rootView, id);
            if (load == null) {
              break missingId;
            }

            id = R.id.center_layout;
            FrameLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
              break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all nine
            // lookups have succeeded.
            return new LayoutFragmentThemeDetailV2Binding((ConstraintLayout) rootView, tryUse, buy, middleApply, tvCancel, icon, userAvatar, rootLayout, load, centerLayout);
        }
        // getResourceName maps the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
