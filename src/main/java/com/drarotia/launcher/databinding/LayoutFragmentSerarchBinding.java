/*
 * Holds direct references to the ten named views of the search layout under a FrameLayout root, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required id in a fixed order and builds the holder only
 * when every one is present. The first absent id stops the lookup and is named in a
 * NullPointerException, and all fields are final and set once by the private constructor.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.widgets.FlowlayoutView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_serarch.xml.
 */
public final class LayoutFragmentSerarchBinding implements ViewBinding {
    /**
     * This is the view bind received, cast to FrameLayout, and it is what getRoot hands back.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clAll;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final FlowlayoutView flow;
    @NonNull
    public final FlowlayoutView flowWant;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView tvAllDelete;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSearchHistory;
    @NonNull
    public final TextView tvWantSearch;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private LayoutFragmentSerarchBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clAll,
            @NonNull EditText etInput,
            @NonNull FlowlayoutView flow,
            @NonNull FlowlayoutView flowWant,
            @NonNull ImageView ivDelete,
            @NonNull TextView tvAllDelete,
            @NonNull TextView tvComplete,
            @NonNull TextView tvSearch,
            @NonNull TextView tvSearchHistory,
            @NonNull TextView tvWantSearch) {
        this.rootView = rootView;
        this.clAll = clAll;
        this.etInput = etInput;
        this.flow = flow;
        this.flowWant = flowWant;
        this.ivDelete = ivDelete;
        this.tvAllDelete = tvAllDelete;
        this.tvComplete = tvComplete;
        this.tvSearch = tvSearch;
        this.tvSearchHistory = tvSearchHistory;
        this.tvWantSearch = tvWantSearch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML layout params of the root are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static LayoutFragmentSerarchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentSerarchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent but still return the layout's own root, which bind needs. Attaching, if asked
        // for, is done just below instead.
        View root = inflater.inflate(R.layout.layout_fragment_serarch, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it; with false,
        // parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentSerarchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each lookup searches the root's descendants, and the first null jumps out of this block,
        // so later ids are never checked. Example: if cl_all and et_input exist but flow does not,
        // the block exits with id equal to R.id.flow.
        missingId: {
            id = R.id.cl_all;
            ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
            if (clAll == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.flow;
            FlowlayoutView flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.flow_want;
            FlowlayoutView flowWant = ViewBindings.findChildViewById(rootView, id);
            if (flowWant == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_all_delete;
            TextView tvAllDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvAllDelete == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_search_history;
            TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHistory == null) {
                break missingId;
            }

            id = R.id.tv_want_search;
            TextView tvWantSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvWantSearch == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, this cast throws ClassCastException even when all
            // ten children were found.
            return new LayoutFragmentSerarchBinding((FrameLayout) rootView, clAll, etInput, flow, flowWant, ivDelete, tvAllDelete, tvComplete, tvSearch, tvSearchHistory, tvWantSearch);
        }
        // getResourceName gives the package:type/entry form, for example
        // com.drarotia.launcher:id/flow in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
