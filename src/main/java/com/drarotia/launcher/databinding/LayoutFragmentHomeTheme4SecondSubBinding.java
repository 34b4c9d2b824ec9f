/*
 * Binds a NestedScrollableHost root that contains two ViewPager2 views and an IndicatorView from
 * the zhpan indicator library. bind, reached directly or through the inflate overloads, finds
 * app_local_content, indicator and view_pager in that order and passes them to the private
 * constructor. The first absent id is named in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_home_theme4_second_sub.xml.
 */
public final class LayoutFragmentHomeTheme4SecondSubBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot with its concrete type.
     */
    @NonNull
    private final NestedScrollableHost rootView;
    @NonNull
    public final ViewPager2 appLocalContent;
    @NonNull
    public final IndicatorView indicator;
    /**
     * Same type as appLocalContent. The two are told apart only by id, so swapping the ids in the
     * layout would swap these fields without any error.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so every instance has passed bind's checks.
     */
    private LayoutFragmentHomeTheme4SecondSubBinding(@NonNull NestedScrollableHost rootView,
            @NonNull ViewPager2 appLocalContent,
            @NonNull IndicatorView indicator,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appLocalContent = appLocalContent;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    /**
     * Covariant return hands out the NestedScrollableHost without a cast.
     */
    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeTheme4SecondSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeTheme4SecondSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate with an explicit add afterwards; a true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme4_second_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentHomeTheme4SecondSubBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Order is app_local_content, indicator, view_pager. If several are missing, the earliest
        // in this order is the one reported.
        missingId: {
            id = R.id.app_local_content;
            ViewPager2 appLocalContent = ViewBindings.findChildViewById(rootView, id);
            if (appLocalContent == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // ClassCastException if the root is anything but a NestedScrollableHost.
            return new LayoutFragmentHomeTheme4SecondSubBinding((NestedScrollableHost) rootView, appLocalContent, indicator, viewPager);
        }
        // Names the missing view by its resource name in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
