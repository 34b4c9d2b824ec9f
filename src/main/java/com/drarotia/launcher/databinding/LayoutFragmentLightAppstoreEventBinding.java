/*
 * Binds layout_fragment_light_appstore_event: a LinearLayout root with two RecyclerViews and a
 * title TextView. The inflate overloads inflate the layout detached and call bind. bind looks up
 * recycler_view, title and content in order, so a binding returned from it holds all three.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentLightAppstoreEventBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;
    public final RecyclerView content;

    public LayoutFragmentLightAppstoreEventBinding(@NonNull LinearLayout rootView,
                                                    @NonNull RecyclerView recyclerView,
                                                    @NonNull TextView title, RecyclerView content) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
            this.content = content;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstoreEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the attach step explicit. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreEventBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // recycler_view is checked first, then title, then content. Only the first missing one
        // appears in the exception.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root must be a LinearLayout, else ClassCastException.
            return new LayoutFragmentLightAppstoreEventBinding((LinearLayout) rootView, recyclerView, title, content);
        }
        // Gives the resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
