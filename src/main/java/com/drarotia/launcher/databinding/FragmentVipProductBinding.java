/*
 * Binds a FrameLayout-rooted layout to typed references for its loading bar, product container,
 * tab strip, pager, agreement text, checkbox and container, and its open-VIP text. The static bind
 * looks up each child by ID in a fixed order and either builds the binding from all eight views or
 * throws. getRoot returns the root the binding was made from.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.drarotia.launcher.R;

public final class FragmentVipProductBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final LinearLayout productContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView agreementText;
    @NonNull
    public final AppCompatTextView openVipText;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AppCompatCheckBox agreementCheckBox;
    @NonNull
    public final LinearLayout agreementContainer;

    /**
     * Does no checks and stores exactly the views it is given; bind is the path that verifies them
     * first.
     */
    public FragmentVipProductBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingBar,
                                  @NonNull LinearLayout productContainer, @NonNull TabLayout tabLayout,
                                  @NonNull AppCompatTextView agreementText, @NonNull AppCompatTextView openVipText,
                                  @NonNull ViewPager2 viewPager, @NonNull AppCompatCheckBox agreementCheckBox,
                                  @NonNull LinearLayout agreementContainer) {
        this.rootLayout = rootView;
        this.loadingBar = loadingBar;
        this.productContainer = productContainer;
        this.tabLayout = tabLayout;
        this.agreementText = agreementText;
        this.openVipText = openVipText;
        this.viewPager = viewPager;
        this.agreementCheckBox = agreementCheckBox;
        this.agreementContainer = agreementContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Precondition: rootView must be a FrameLayout, because it is cast to one once every child is
     * found; any other type fails with ClassCastException instead of returning a binding.
     */
    @NonNull
    public static FragmentVipProductBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // nesting falls through with id still naming the missing view.
        int id = R.id.loading;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.loading);
        // Lookups stop at the first missing child; views after it are never searched for.
        if (progressBar != null) {
            id = R.id.product_container;
            LinearLayout productContainer = ViewBindings.findChildViewById(rootView, R.id.product_container);
            if (productContainer != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                if (tabLayout != null) {
                    id = R.id.tv_agreement;
                    AppCompatTextView agreementText = ViewBindings.findChildViewById(rootView, R.id.tv_agreement);
                    if (agreementText != null) {
                        id = R.id.tv_open_vip;
                        AppCompatTextView openVipText = ViewBindings.findChildViewById(rootView, R.id.tv_open_vip);
                        if (openVipText != null) {
                            id = R.id.view_pager;
                            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                            if (viewPager != null) {
                                id = R.id.vip_agreement_checkbox;
                                AppCompatCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, R.id.vip_agreement_checkbox);
                                if (agreementCheckBox != null) {
                                    id = R.id.vip_agreement_container;
                                    LinearLayout agreementContainer = ViewBindings.findChildViewById(rootView, R.id.vip_agreement_container);
                                    if (agreementContainer != null) {
                                        // Reached only when all eight lookups returned views,
                                        // which is what lets every constructor parameter be marked
                                        // NonNull.
                                        return new FragmentVipProductBinding((FrameLayout) rootView, progressBar,
                                                productContainer, tabLayout,
                                                agreementText, openVipText,
                                                viewPager, agreementCheckBox,
                                                agreementContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if loading and product_container are found but tab_layout is not, id is
        // R.id.tab_layout here, so the message names the first absent view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a runtime exception, never as a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
