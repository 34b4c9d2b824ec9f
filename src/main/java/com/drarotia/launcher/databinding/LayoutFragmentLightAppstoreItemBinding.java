/*
 * Binds layout_fragment_light_appstore_item: a ConstraintLayout root with one RecyclerView called
 * content. The private constructor is reached only through bind, which the inflate overloads call.
 * bind throws a NullPointerException naming content when that view is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_light_appstore_item.xml.
 */
public final class LayoutFragmentLightAppstoreItemBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView content;

    private LayoutFragmentLightAppstoreItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView content) {
        this.rootView = rootView;
        this.content = content;
    }

    /**
     * Covariant return type spares callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout parameters until the explicit add. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // content is the only lookup, so a break always reports it.
        missingId: {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a ConstraintLayout.
            return new LayoutFragmentLightAppstoreItemBinding((ConstraintLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
