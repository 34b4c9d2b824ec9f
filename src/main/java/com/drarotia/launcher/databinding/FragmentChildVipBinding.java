/*
 * Holds typed references to a ConstraintLayout root plus its ProgressBar and VipBenefitView, and
 * getRoot returns that root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.login.vip2.VipBenefitView;

public final class FragmentChildVipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final VipBenefitView vipBenefitView;

    /**
     * Keeps the views found by the caller in final fields, so a binding always refers to the same
     * three views.
     */
    public FragmentChildVipBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull VipBenefitView vipBenefitView) {
        this.rootLayout = rootView;
        this.progressBar = progressBar;
        this.vipBenefitView = vipBenefitView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
