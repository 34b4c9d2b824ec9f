/*
 * Binds the plugin app-select layout's twelve required child views to public fields. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up every
 * child by id in a fixed order. The first absent child ends binding with an exception naming it,
 * so a returned binding has every field filled. getRoot returns the FrameLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.TitleChooseView;

/**
 * Binding for layout/layout_fragment_plugin_app_select.xml.
 */
public final class LayoutFragmentPluginAppSelectBinding implements ViewBinding {
    /**
     * Reached only through getRoot. bind casts the given view to FrameLayout, so a differently
     * typed root fails with ClassCastException after the child lookups succeed.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * content and content1 are separate RecyclerView children found by different ids. Both must
     * exist, and each found view must be a RecyclerView or its cast in bind throws.
     */
    @NonNull
    public final RecyclerView content;
    @NonNull
    public final RecyclerView content1;
    @NonNull
    public final View downloadMaskLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconBage;
    /**
     * Typed LoadingStatusView, so the view found under loading_status must be of that class or a
     * subclass. Otherwise its cast in bind throws ClassCastException.
     */
    @NonNull
    public final LoadingStatusView loadingStatus;
    @NonNull
    public final TextView name;
    @NonNull
    public final View navClyt;
    @NonNull
    public final TextView title;
    /**
     * tvAuto and tvInput are both TitleChooseView instances, found under tv_auto and tv_input
     * respectively. A view of another class under either id fails its cast in bind.
     */
    @NonNull
    public final TitleChooseView tvAuto;
    @NonNull
    public final TitleChooseView tvInput;
    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so only bind creates bindings. Its twelve view arguments are
     * exactly the views bind has already confirmed, which is why every field is non-null.
     */
    private LayoutFragmentPluginAppSelectBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content,
            @NonNull RecyclerView content1,
            @NonNull View downloadMaskLayout,
            @NonNull ImageView icon,
            @NonNull ImageView iconBage,
            @NonNull LoadingStatusView loadingStatus,
            @NonNull TextView name,
            @NonNull View navClyt,
            @NonNull TextView title,
            @NonNull TitleChooseView tvAuto,
            @NonNull TitleChooseView tvInput,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.content1 = content1;
        this.downloadMaskLayout = downloadMaskLayout;
        this.icon = icon;
        this.iconBage = iconBage;
        this.loadingStatus = loadingStatus;
        this.name = name;
        this.navClyt = navClyt;
        this.title = title;
        this.tvAuto = tvAuto;
        this.tvInput = tvInput;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent reaches the inflater only for layout params, since attachToRoot is always false.
     * When attachToParent is true the root is attached through addView, which requires a non-null
     * parent.
     */
    @NonNull
    public static LayoutFragmentPluginAppSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_plugin_app_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginAppSelectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The lookups run in declaration order, from content through tv_title. A null result
        // breaks out of this block before the constructor call, with id still holding the view
        // that failed. For example, if content, content1 and download_mask_layout are found but
        // icon is not, the exception names icon and the later eight lookups never run.
        missingId: {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content1;
            RecyclerView content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.download_mask_layout;
            View downloadMaskLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadMaskLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_bage;
            ImageView iconBage = ViewBindings.findChildViewById(rootView, id);
            if (iconBage == null) {
                break missingId;
            }

            id = R.id.loading_status;
            LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatus == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nav_clyt;
            View navClyt = ViewBindings.findChildViewById(rootView, id);
            if (navClyt == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_auto;
            TitleChooseView tvAuto = ViewBindings.findChildViewById(rootView, id);
            if (tvAuto == null) {
                break missingId;
            }

            id = R.id.tv_input;
            TitleChooseView tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This runs only after all twelve children were found. The FrameLayout cast comes
            // last, so a wrong root type surfaces here instead of as a missing-view error.
            return new LayoutFragmentPluginAppSelectBinding((FrameLayout) rootView, content, content1, downloadMaskLayout, icon, iconBage, loadingStatus, name, navClyt, title, tvAuto, tvInput, tvTitle);
        }
        // getResourceName converts the failing int id to its full "package:id/name" form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException carrying the resource name, so the error tells
        // which required view was absent, not just that a lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
