/*
 * Binds the news 4x2 layout: a RecyclerView named content and two more views, tv_more and iv_more,
 * under a FrameLayout root. inflate produces the tree and passes it to bind, which checks the
 * three ids in order and builds the instance only when all are present; otherwise it throws
 * NullPointerException naming the first id missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_news4x2.xml.
 */
public final class LayoutFragmentPluginNews4x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView content;

    /**
     * tvMore and ivMore are declared as plain View, so callers reach only View methods on them
     * unless they cast.
     */
    @NonNull
    public final View tvMore;

    @NonNull
    public final View ivMore;

    private LayoutFragmentPluginNews4x2Binding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content,
            @NonNull View tvMore,
            @NonNull View ivMore) {
        this.rootView = rootView;
        this.content = content;
        this.tvMore = tvMore;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginNews4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginNews4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root itself, which bind needs; when
        // attachToParent is true the parent must not be null for the addView below.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_news4x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginNews4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run content, tv_more, iv_more; with content and iv_more both absent, id is
        // R.id.content at the break and only content is named.
        missingId: {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_more;
            View tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.iv_more;
            View ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            return new LayoutFragmentPluginNews4x2Binding((FrameLayout) rootView, content, tvMore, ivMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
