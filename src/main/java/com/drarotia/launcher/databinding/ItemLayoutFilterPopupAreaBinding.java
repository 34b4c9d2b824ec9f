/*
 * Gives typed access to the three child views of item_layout_filter_popup_area under a FrameLayout
 * root. Callers inflate it, optionally into a parent, or bind an existing root. bind resolves the
 * three ids in order and throws a NullPointerException naming the first one not found, so a
 * returned binding always holds all three.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/item_layout_filter_popup_area.xml.
 */
public final class ItemLayoutFilterPopupAreaBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the view handed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvAreaName;

    @NonNull
    public final ImageView ivSelectedArea;

    @NonNull
    public final LinearLayout llAreaName;

    private ItemLayoutFilterPopupAreaBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvAreaName,
            @NonNull ImageView ivSelectedArea,
            @NonNull LinearLayout llAreaName) {
        this.rootView = rootView;
        this.tvAreaName = tvAreaName;
        this.ivSelectedArea = ivSelectedArea;
        this.llAreaName = llAreaName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutFilterPopupAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutFilterPopupAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the parent, if any, can shape layout parameters. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_layout_filter_popup_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutFilterPopupAreaBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run in declaration order. For example, if tv_area_name is found but
        // iv_selected_area is not, the break leaves id at iv_selected_area and ll_area_name is
        // never searched.
        missingId: {
            id = R.id.tv_area_name;
            TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaName == null) {
                break missingId;
            }

            id = R.id.iv_selected_area;
            ImageView ivSelectedArea = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedArea == null) {
                break missingId;
            }

            id = R.id.ll_area_name;
            LinearLayout llAreaName = ViewBindings.findChildViewById(rootView, id);
            if (llAreaName == null) {
                break missingId;
            }

            // Reached only when all three were found. The cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new ItemLayoutFilterPopupAreaBinding((FrameLayout) rootView, tvAreaName, ivSelectedArea, llAreaName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
