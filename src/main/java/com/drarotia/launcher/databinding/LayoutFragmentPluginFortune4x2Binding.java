/*
 * Binds the eight child views of the fortune4x2 layout to final fields: an ImageView, a plain View
 * and six TextViews. inflate builds the tree from its resource, optionally adds it to a parent and
 * passes the root to bind. bind resolves the ids in a fixed order and constructs the binding only
 * when every one is present. The first missing id ends bind with a NullPointerException naming it.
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
import android.widget.ImageView;

/**
 * Binding for layout/layout_fragment_plugin_fortune4x2.xml.
 */
public final class LayoutFragmentPluginFortune4x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bg;
    /**
     * Typed as plain View, so any widget under R.id.no_data satisfies bind, unlike the typed
     * fields around it.
     */
    @NonNull
    public final View noData;
    @NonNull
    public final TextView tvCareer;
    /**
     * A TextView like the other tv fields; bind requires the view under R.id.tv_edit to be a
     * TextView or one of its subclasses.
     */
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvFortune;
    @NonNull
    public final TextView tvLove;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvWord;

    /**
     * Six parameters share the TextView type, so the compiler cannot catch a reordering. The order
     * must stay in step with the argument list in bind.
     */
    private LayoutFragmentPluginFortune4x2Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView bg,
            @NonNull View noData,
            @NonNull TextView tvCareer,
            @NonNull TextView tvEdit,
            @NonNull TextView tvFortune,
            @NonNull TextView tvLove,
            @NonNull TextView tvMoney,
            @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.bg = bg;
        this.noData = noData;
        this.tvCareer = tvCareer;
        this.tvEdit = tvEdit;
        this.tvFortune = tvFortune;
        this.tvLove = tvLove;
        this.tvMoney = tvMoney;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginFortune4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginFortune4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the layout root as the returned view. Attaching is done explicitly below so
        // bind never receives the parent.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_fortune4x2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginFortune4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each lookup that returns null breaks here with id set to that lookup. For example, if
        // tv_love is missing, five lookups succeed first, and tv_money and tv_word are never
        // searched.
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.no_data;
            // No cast applies beyond View, so this lookup fails only when R.id.no_data is absent.
            View noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.tv_career;
            TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
            if (tvCareer == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_fortune;
            TextView tvFortune = ViewBindings.findChildViewById(rootView, id);
            if (tvFortune == null) {
                break missingId;
            }

            id = R.id.tv_love;
            TextView tvLove = ViewBindings.findChildViewById(rootView, id);
            if (tvLove == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // Reached only when all eight views are non-null. The root is cast to FrameLayout last
            // and throws ClassCastException if it is another type.
            return new LayoutFragmentPluginFortune4x2Binding((FrameLayout) rootView, bg, noData, tvCareer, tvEdit, tvFortune, tvLove, tvMoney, tvWord);
        }
        // Turns the failed int id into its resource name; this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
