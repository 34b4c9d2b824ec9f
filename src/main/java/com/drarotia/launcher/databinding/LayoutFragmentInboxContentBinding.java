/*
 * Binds layout_fragment_inbox_content: a FrameLayout root with title, subtitle and content text
 * views. The inflate overloads inflate the layout and defer to bind. bind looks up the three
 * TextViews by id in order and throws a NullPointerException naming the first one not found.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentInboxContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView content;

    /**
     * Stores its arguments as given. content carries no annotation, so only bind ensures it is
     * present.
     */
    public LayoutFragmentInboxContentBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
                                              @NonNull TextView subtitle, TextView content) {
        this.rootView = rootView;
            this.title = title;
        this.subtitle = subtitle;
        this.content = content;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentInboxContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentInboxContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent only shapes layout parameters. A true attachToParent
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_fragment_inbox_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentInboxContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Checks title, then subtitle, then content; the first missing one ends the block with id
        // pointing at it.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new LayoutFragmentInboxContentBinding((FrameLayout) rootView, title, subtitle, content);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
