/*
 * Holds typed references to a ConstraintLayout root and the NonVipBenefitView inside it, and
 * getRoot returns that root for the ViewBinding contract.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.login.vip2.NonVipBenefitView;

public final class FragmentChildNonVipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NonVipBenefitView benefitView;

    /**
     * Stores the given views as they are; nothing here looks them up or checks them.
     */
    public FragmentChildNonVipBinding(@NonNull ConstraintLayout rootView, @NonNull NonVipBenefitView benefitView) {
        this.rootLayout = rootView;
        this.benefitView = benefitView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
