/*
 * Wraps the views of the appstore-top layout so callers reach them through typed fields instead of
 * repeated id lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * finds five required children by id in a fixed order. The first id that is absent stops the
 * search and raises an exception naming it, so a binding that is returned never holds a null
 * field.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Binding for layout/layout_fragment_appstore_top.xml.
 */
public final class LayoutFragmentAppstoreTopBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the given root to FrameLayout, so
     * if the layout's top view is another type, binding fails there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RecyclerView contentType;
    @NonNull
    public final CommonLoadLayout loadContainer;
    @NonNull
    public final TextView titleType;

    private LayoutFragmentAppstoreTopBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout content,
            @NonNull FrameLayout contentContainer,
            @NonNull RecyclerView contentType,
            @NonNull CommonLoadLayout loadContainer,
            @NonNull TextView titleType) {
        this.rootView = rootView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.contentType = contentType;
        this.loadContainer = loadContainer;
        this.titleType = titleType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppstoreTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach flag, so the root gets no layout params from a parent and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppstoreTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout's
        // own root rather than the parent. A parent that is given still supplies layout params for
        // that root.
        View root = inflater.inflate(R.layout.layout_fragment_appstore_top, parent, false);
        if (attachToParent) {
            // addView is called directly on parent, so attachToParent true requires a non-null
            // parent even though the parameter is marked nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppstoreTopBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Example: if content and content_container are found but content_type is absent, the
        // block breaks with id equal to R.id.content_type. The exception message then reports that
        // entry's resource name, and title_type is never checked.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.content_type;
            RecyclerView contentType = ViewBindings.findChildViewById(rootView, id);
            if (contentType == null) {
                break missingId;
            }

            id = R.id.load_container;
            CommonLoadLayout loadContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadContainer == null) {
                break missingId;
            }

            id = R.id.title_type;
            TextView titleType = ViewBindings.findChildViewById(rootView, id);
            if (titleType == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view, which is why every field can be
            // @NonNull.
            return new LayoutFragmentAppstoreTopBinding((FrameLayout) rootView, content, contentContainer, contentType, loadContainer, titleType);
        }
        // getResourceName gives the id in the full package:type/entry form, so the message says
        // which view is missing rather than printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
