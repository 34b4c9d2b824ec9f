/*
 * Binds the inbox layout, giving typed access to a RecyclerView, three TextViews, an ImageView and
 * a plain View beneath a FrameLayout root. inflate loads the layout and forwards the root to bind.
 * bind checks all six ids in declaration order and either constructs the binding or throws
 * NullPointerException naming the first id not found.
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
 * Binding for layout/layout_fragment_inbox.xml.
 */
public final class LayoutFragmentInboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final TextView title;
    /**
     * Typed as View, so bind only requires that some view with R.id.unread exists, whatever its
     * class.
     */
    @NonNull
    public final View unread;

    /**
     * Private; the arguments are positional and several share the TextView type, so the order of
     * the call inside bind must match this list.
     */
    private LayoutFragmentInboxBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content,
            @NonNull TextView date,
            @NonNull ImageView emptyIcon,
            @NonNull TextView emptyTitle,
            @NonNull TextView title,
            @NonNull View unread) {
        this.rootView = rootView;
        this.content = content;
        this.date = date;
        this.emptyIcon = emptyIcon;
        this.emptyTitle = emptyTitle;
        this.title = title;
        this.unread = unread;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root stays detached and gets no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes the LayoutParams; attaching stays a separate addView
        // step, so the returned view is always the layout root.
        View root = inflater.inflate(R.layout.layout_fragment_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentInboxBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // content is checked first, so a layout missing both content and date reports content.
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.empty_title;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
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

            // Reached only when all six lookups succeeded; a root that is not a FrameLayout still
            // fails here with ClassCastException.
            return new LayoutFragmentInboxBinding((FrameLayout) rootView, content, date, emptyIcon, emptyTitle, title, unread);
        }
        // The message reads "Missing required view with ID: " followed by the package:type/entry
        // name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
