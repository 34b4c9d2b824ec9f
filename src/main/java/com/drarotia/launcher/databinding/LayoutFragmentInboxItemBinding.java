/*
 * Binds one inbox row, a FrameLayout root holding two TextViews and a plain View; inflate loads
 * the layout, and bind checks the three ids in order and throws on the first one absent.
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
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_inbox_item.xml.
 */
public final class LayoutFragmentInboxItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView title;
    @NonNull
    public final View unread;

    /**
     * Private, so a binding exists only once bind has found date, title and unread.
     */
    private LayoutFragmentInboxItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView date,
            @NonNull TextView title,
            @NonNull View unread) {
        this.rootView = rootView;
        this.date = date;
        this.title = title;
        this.unread = unread;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentInboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the row root even when a parent is given; the
        // parent only decides the LayoutParams type.
        View root = inflater.inflate(R.layout.layout_fragment_inbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentInboxItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // If date is found but title is not, id stays R.id.title and unread is never searched.
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unread;
            View unread = ViewBindings.findChildViewById(rootView, id);
            if (unread == null) {
                break missingId;
            }

            // The cast assumes the row's top element is a FrameLayout; another class fails here
            // with ClassCastException.
            return new LayoutFragmentInboxItemBinding((FrameLayout) rootView, date, title, unread);
        }
        // Only a break reaches this line, so id always holds an id that was just looked up and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
