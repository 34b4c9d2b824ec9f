/*
 * Binds the app-detail layout's ten child views under a FrameLayout root. These include a
 * ViewPager2 and a TabLayout, project widgets for the download button, score and loading state,
 * and text, image and uninstall views. Both inflate overloads produce the root view and pass it to
 * bind. bind requires all ten ids and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * non-null once construction returns.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.appdetail.widgets.AppDetailScoreView;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

/**
 * Binding for layout/layout_fragment_appdetail.xml.
 */
public final class LayoutFragmentAppdetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Looked up by R.id.app_detail_tabs. The field name comes from that id, not from the view's
     * type.
     */
    @NonNull
    public final ViewPager2 appDetailTabs;
    @NonNull
    public final TextView comp;
    /**
     * A project widget type. If the view found under R.id.download has another class, bind fails
     * with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final AppDownloadButton download;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CommonLoadLayout loading;
    @NonNull
    public final AppDetailScoreView score;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView title;
    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View uninstall;

    private LayoutFragmentAppdetailBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager2 appDetailTabs,
            @NonNull TextView comp,
            @NonNull AppDownloadButton download,
            @NonNull ImageView icon,
            @NonNull CommonLoadLayout loading,
            @NonNull AppDetailScoreView score,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tips,
            @NonNull TextView title,
            @NonNull View uninstall) {
        this.rootView = rootView;
        this.appDetailTabs = appDetailTabs;
        this.comp = comp;
        this.download = download;
        this.icon = icon;
        this.loading = loading;
        this.score = score;
        this.tabLayout = tabLayout;
        this.tips = tips;
        this.title = title;
        this.uninstall = uninstall;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppdetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the root is created detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only to build layout params, and is told not to attach.
        // Attaching is done by addView so that the value handed to bind is the layout root itself.
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_fragment_appdetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppdetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Ten required lookups, run from app_detail_tabs to uninstall. The first null result
        // breaks out with id still set. For example, with score missing, the lookups for
        // tab_layout, tips, title and uninstall never run, and the message names score.
        missingId: {
            id = R.id.app_detail_tabs;
            ViewPager2 appDetailTabs = ViewBindings.findChildViewById(rootView, id);
            if (appDetailTabs == null) {
                break missingId;
            }

            id = R.id.comp;
            TextView comp = ViewBindings.findChildViewById(rootView, id);
            if (comp == null) {
                break missingId;
            }

            id = R.id.download;
            AppDownloadButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.loading;
            CommonLoadLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.score;
            AppDetailScoreView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.uninstall;
            View uninstall = ViewBindings.findChildViewById(rootView, id);
            if (uninstall == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, else ClassCastException.
            // Arguments must keep the constructor's order. title, tips and comp are all TextViews,
            // so swapping them would compile unnoticed.
            return new LayoutFragmentAppdetailBinding((FrameLayout) rootView, appDetailTabs, comp, download, icon, loading, score, tabLayout, tips, title, uninstall);
        }
        // id here is always the id whose lookup returned null, because every path to this line
        // passes through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
