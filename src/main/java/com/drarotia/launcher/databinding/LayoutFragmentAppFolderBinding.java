/*
 * Wraps the app-folder layout in typed references to its two views, a RecyclerView and a TextView,
 * under a FrameLayout root. Both inflate overloads end in bind. bind looks up each child by id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_app_folder.xml.
 */
public final class LayoutFragmentAppFolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView content;
    @NonNull
    public final TextView title;

    private LayoutFragmentAppFolderBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with no attach, so the root is inflated without layout params from
        // any parent and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater only so that the root gets layout params from it.
        // Attachment is left to addView below, so parent may be null only when attachToParent is
        // false; otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_fragment_app_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppFolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the view that was missing. For example, if content is found but title is not, id
        // equals R.id.title and the message carries the title's resource name.
        missingId: {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout. Any other root type makes bind
            // throw ClassCastException.
            return new LayoutFragmentAppFolderBinding((FrameLayout) rootView, content, title);
        }
        // Turns the int id into its full "package:type/entry" resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
