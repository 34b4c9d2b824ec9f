/*
 * Holds the views of a FrameLayout-rooted layout containing a PluginItemIndicator, a title
 * TextView and a ViewPager2. inflate creates the tree and hands the root to bind. bind finds
 * indicator, title and view_pager in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first id that is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.home.plugin.PluginItemIndicator;

/**
 * Binding for layout/layout_fragmet_app_floder_webtap.xml.
 */
public final class LayoutFragmetAppFloderWebtapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final PluginItemIndicator indicator;
    @NonNull
    public final TextView title;
    /**
     * A ViewPager2; bind throws ClassCastException if the view under view_pager is of another
     * type.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind creates instances only after checking all three views.
     */
    private LayoutFragmetAppFloderWebtapBinding(@NonNull FrameLayout rootView,
            @NonNull PluginItemIndicator indicator,
            @NonNull TextView title,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmetAppFloderWebtapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmetAppFloderWebtapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the root; attaching happens below only on request and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragmet_app_floder_webtap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmetAppFloderWebtapBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Worked case: with indicator present but title missing, the block is left at the second
        // check with id equal to R.id.title, and view_pager is never looked up.
        missingId: {
            id = R.id.indicator;
            PluginItemIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a FrameLayout.
            return new LayoutFragmetAppFloderWebtapBinding((FrameLayout) rootView, indicator, title, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName on R.id.title gives a name of the form "<package>:id/title", which
        // concat appends to the message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
