/*
 * Binds the layout_car_play_plugin_news layout: a ConstraintLayout root holding recycler_view, an
 * InterceptRecyclerView, and content, a RecyclerView. inflate creates the tree and passes it to
 * bind, which finds the two children in that order and returns a binding, or throws
 * NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.carplay.news.InterceptRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutCarPlayPluginNewsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView content;
    public final InterceptRecyclerView recyclerView;

    /**
     * Arguments are stored in same-named fields, so constructor order and field order need not
     * match.
     */
    public LayoutCarPlayPluginNewsBinding(ConstraintLayout rootView, InterceptRecyclerView recyclerView, RecyclerView content) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
            this.content = content;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginNewsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // The view with id recycler_view must be an InterceptRecyclerView, or the implicit
            // cast throws ClassCastException.
            InterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.content;
            // Example: if recycler_view is found but content is not, the break fires with id set
            // to content.
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new LayoutCarPlayPluginNewsBinding((ConstraintLayout) rootView, recyclerView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
