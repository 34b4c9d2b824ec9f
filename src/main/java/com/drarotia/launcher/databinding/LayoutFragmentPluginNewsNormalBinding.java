/*
 * Binds the normal news layout: an ImageView close, a RecyclerView content and a NewsSelectorView
 * source_select under a FrameLayout root. Construction goes through bind, which looks the ids up
 * in that order, so a missing close is reported before a missing content or selector; inflate only
 * creates the tree first.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.service.plugin.builtin.news.widgets.NewsSelectorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.appstore.top.AppStoreTopFragment.AppStoreTopTypeView;

/**
 * Binding for layout/layout_fragment_plugin_news_normal.xml.
 */
public final class LayoutFragmentPluginNewsNormalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView content;
    /**
     * Typed to the project's selector view class; if the layout puts another class at
     * source_select, the assignment in bind throws ClassCastException rather than yielding null.
     */
    @NonNull
    public final NewsSelectorView sourceSelect;

    private LayoutFragmentPluginNewsNormalBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView close,
            @NonNull RecyclerView content,
            @NonNull NewsSelectorView sourceSelect) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.sourceSelect = sourceSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginNewsNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attaching; the caller adds
        // getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginNewsNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_plugin_news_normal, parent, false);
        // Attaching is a separate step after inflating, so inflate's return value is the new root
        // either way; parent must be non-null on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginNewsNormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.source_select;
            NewsSelectorView sourceSelect = ViewBindings.findChildViewById(rootView, id);
            if (sourceSelect == null) {
                break missingId;
            }

            // All three views are present at this point, so the fields of the new instance are
            // never null.
            return new LayoutFragmentPluginNewsNormalBinding((FrameLayout) rootView, close, content, sourceSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
