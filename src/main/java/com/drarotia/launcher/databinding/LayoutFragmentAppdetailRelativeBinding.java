/*
 * A LinearLayout root with one AutofitGridRecyclerView named relative. inflate builds the tree and
 * bind fetches the list by id, throwing with its resource name when it is absent. The private
 * constructor makes bind the only way to get an instance.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * The app detail related-apps tab: the list of related apps.
 */
public final class LayoutFragmentAppdetailRelativeBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutofitGridRecyclerView relative;

    private LayoutFragmentAppdetailRelativeBinding(@NonNull LinearLayout rootView, @NonNull AutofitGridRecyclerView relative) {
        this.rootView = rootView;
        this.relative = relative;
    }

    /**
     * Narrowed to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppdetailRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppdetailRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the LinearLayout itself; the optional addView needs parent non-null.
        View root = inflater.inflate(R.layout.layout_fragment_appdetail_relative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Single lookup, so any failure reports relative. A view of another class under it throws
     * ClassCastException, and a root that is not a LinearLayout fails the cast.
     */
    @NonNull
    public static LayoutFragmentAppdetailRelativeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.relative;
            AutofitGridRecyclerView relative = ViewBindings.findChildViewById(rootView, id);
            if (relative == null) {
                break missingId;
            }

            return new LayoutFragmentAppdetailRelativeBinding((LinearLayout) rootView, relative);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
