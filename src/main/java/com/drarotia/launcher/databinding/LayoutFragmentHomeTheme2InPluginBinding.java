/*
 * Binds a layout that is inflated straight into a caller's parent and holds two ImageViews, an
 * IndicatorView and a ViewPager2. inflate requires parent, adds the layout's views to it and binds
 * parent, so getRoot returns parent. bind looks up bg, fg, indicator and view_pager in that order
 * and stops at the first absent one with a NullPointerException naming it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for layout/layout_fragment_home_theme2_in_plugin.xml.
 */
public final class LayoutFragmentHomeTheme2InPluginBinding implements ViewBinding {
    /**
     * After inflate this is the caller's parent, not a view from this layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final ImageView fg;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final ViewPager2 viewPager;

    private LayoutFragmentHomeTheme2InPluginBinding(@NonNull View rootView,
            @NonNull ImageView bg,
            @NonNull ImageView fg,
            @NonNull IndicatorView indicator,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bg = bg;
        this.fg = fg;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeTheme2InPluginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit null check that throws NullPointerException with message "parent" before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate attaches to the non-null parent, which is why bind runs on parent
        // rather than on a returned root.
        inflater.inflate(R.layout.layout_fragment_home_theme2_in_plugin, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFragmentHomeTheme2InPluginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.fg;
            ImageView fg = ViewBindings.findChildViewById(rootView, id);
            if (fg == null) {
                break missingId;
            }

            id = R.id.indicator;
            // A view with this id that is not an IndicatorView throws ClassCastException at this
            // assignment.
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View passed to bind is accepted.
            return new LayoutFragmentHomeTheme2InPluginBinding(rootView, bg, fg, indicator, viewPager);
        }
        // Example: bg and fg are found and indicator is absent, so id is R.id.indicator and
        // view_pager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
