/*
 * Binds the news 5x3 layout, whose FrameLayout root holds a RecyclerView content, an ImageView
 * iv_more and a TextView tv_more. bind finds the three in that order and only then builds the
 * instance; inflate is a shortcut that inflates the layout and calls bind.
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

/**
 * Binding for layout/layout_fragment_plugin_news5x3.xml.
 */
public final class LayoutFragmentPluginNews5x3Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView content;
    /**
     * These two have concrete types, so the layout must declare iv_more as an ImageView and
     * tv_more as a TextView, or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvMore;

    private LayoutFragmentPluginNews5x3Binding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content,
            @NonNull ImageView ivMore,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.content = content;
        this.ivMore = ivMore;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginNews5x3Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attach, so the root is returned
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginNews5x3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_plugin_news5x3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginNews5x3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the cast then requires the root to
            // be a FrameLayout.
            return new LayoutFragmentPluginNews5x3Binding((FrameLayout) rootView, content, ivMore, tvMore);
        }
        // id here is the first lookup that returned null, and its full resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
