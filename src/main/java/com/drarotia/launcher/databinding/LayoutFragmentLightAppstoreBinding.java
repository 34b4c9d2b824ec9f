/*
 * Binds layout_fragment_light_appstore: a ConstraintLayout root with a view pager, a LinearLayout
 * container, a second ViewPager2 and a LinearLayout menu. Both inflate overloads inflate detached
 * and call bind. bind finds view_pager, container, app_light_container and menu_term in order and
 * hands them to the constructor. A missing id ends in a NullPointerException that names it.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentLightAppstoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout container;
    /**
     * appLightContainer and menuTerm are unannotated, but bind supplies them only after checking
     * both for null.
     */
    public final ViewPager2 appLightContainer;
    /**
     * Same LinearLayout type as container; only the id distinguishes the two.
     */
    public final LinearLayout menuTerm;

    public LayoutFragmentLightAppstoreBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ViewPager2 viewPager, @NonNull LinearLayout container, ViewPager2 appLightContainer, LinearLayout menuTerm) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.container = container;
            this.appLightContainer = appLightContainer;
        this.menuTerm = menuTerm;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here. The add is explicit below
        // and throws when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Checked in the order view_pager, container, app_light_container, menu_term. When several
        // are absent, the exception names the earliest.
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.app_light_container;
            ViewPager2 appLightContainer = ViewBindings.findChildViewById(rootView, id);
            if (appLightContainer == null) {
                break missingId;
            }

            id = R.id.menu_term;
            LinearLayout menuTerm = ViewBindings.findChildViewById(rootView, id);
            if (menuTerm == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a ConstraintLayout.
            return new LayoutFragmentLightAppstoreBinding((ConstraintLayout) rootView, viewPager, container, appLightContainer, menuTerm);
        }
        // Resolves the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
