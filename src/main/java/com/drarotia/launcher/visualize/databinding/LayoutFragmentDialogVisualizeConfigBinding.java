/*
 * Holds final, typed references to fourteen required child views of one inflated layout, plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, and bind can also wrap a
 * tree a caller already has. bind looks each id up in a fixed order, stops at the first one it
 * cannot find, and throws a NullPointerException naming that id. Because the constructor is
 * private and runs only after every lookup has succeeded, every public field of an instance is
 * non-null.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drarotia.launcher.config.FontSizeSliderView;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.visualize.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout/layout_fragment_dialog_visualize_config.xml.
 */
public final class LayoutFragmentDialogVisualizeConfigBinding implements ViewBinding {
    /**
     * The field is private and returned by getRoot. bind fills it with the view it was given, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clFloatLyric;
    @NonNull
    public final ConstraintLayout clVisualize;
    @NonNull
    public final ImageView ivClose;
    /**
     * This field is typed as plain View, so any view class with this id passes the lookup, but
     * callers see only View methods.
     */
    @NonNull
    public final View loadingStatus;
    /**
     * The view with this id must be a FontSizeSliderView or a subclass of it. Any other class
     * fails the implicit cast in bind.
     */
    @NonNull
    public final FontSizeSliderView lyricSizeSlider;
    @NonNull
    public final RecyclerView rvColorsList;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvCurrentBuiltin;
    @NonNull
    public final TextView tvLyricSizeBig;
    @NonNull
    public final TextView tvLyricSizeSmall;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvOffHint;
    @NonNull
    public final TextView tvSave;

    /**
     * Only bind calls this constructor, and only once all fourteen views have been found, so no
     * argument is ever null.
     */
    private LayoutFragmentDialogVisualizeConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFloatLyric,
            @NonNull ConstraintLayout clVisualize,
            @NonNull ImageView ivClose,
            @NonNull View loadingStatus,
            @NonNull FontSizeSliderView lyricSizeSlider,
            @NonNull RecyclerView rvColorsList,
            @NonNull RecyclerView rvList,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tvCurrentBuiltin,
            @NonNull TextView tvLyricSizeBig,
            @NonNull TextView tvLyricSizeSmall,
            @NonNull TextView tvMore,
            @NonNull TextView tvOffHint,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.clFloatLyric = clFloatLyric;
        this.clVisualize = clVisualize;
        this.ivClose = ivClose;
        this.loadingStatus = loadingStatus;
        this.lyricSizeSlider = lyricSizeSlider;
        this.rvColorsList = rvColorsList;
        this.rvList = rvList;
        this.tabLayout = tabLayout;
        this.tvCurrentBuiltin = tvCurrentBuiltin;
        this.tvLyricSizeBig = tvLyricSizeBig;
        this.tvLyricSizeSmall = tvLyricSizeSmall;
        this.tvMore = tvMore;
        this.tvOffHint = tvOffHint;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentDialogVisualizeConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams come from the root's layout_ attributes, and the
        // result is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentDialogVisualizeConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater. The parent, when present, only shapes the
        // LayoutParams, and addView below does the attaching. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_fragment_dialog_visualize_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentDialogVisualizeConfigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // This labeled block lets each failed lookup break past the return straight to the throw,
        // with id still holding the failed id. The local variable named missingId further down
        // does not clash with the label, because labels and variables have separate names in Java.
        missingId: {
            id = R.id.cl_float_lyric;
            // The order of lookups sets which id is reported. For example, if both cl_visualize
            // and tv_save are absent, only cl_visualize is named, because the lookup stops there.
            ConstraintLayout clFloatLyric = ViewBindings.findChildViewById(rootView, id);
            if (clFloatLyric == null) {
                break missingId;
            }

            id = R.id.cl_visualize;
            ConstraintLayout clVisualize = ViewBindings.findChildViewById(rootView, id);
            if (clVisualize == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.loading_status;
            View loadingStatus = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatus == null) {
                break missingId;
            }

            id = R.id.lyric_size_slider;
            // The generic lookup result is cast on assignment, so a view of the wrong class here
            // throws ClassCastException instead of reaching the null check.
            FontSizeSliderView lyricSizeSlider = ViewBindings.findChildViewById(rootView, id);
            if (lyricSizeSlider == null) {
                break missingId;
            }

            id = R.id.rv_colors_list;
            RecyclerView rvColorsList = ViewBindings.findChildViewById(rootView, id);
            if (rvColorsList == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_current_builtin;
            TextView tvCurrentBuiltin = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBuiltin == null) {
                break missingId;
            }

            id = R.id.tv_lyric_size_big;
            TextView tvLyricSizeBig = ViewBindings.findChildViewById(rootView, id);
            if (tvLyricSizeBig == null) {
                break missingId;
            }

            id = R.id.tv_lyric_size_small;
            TextView tvLyricSizeSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvLyricSizeSmall == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_off_hint;
            TextView tvOffHint = ViewBindings.findChildViewById(rootView, id);
            if (tvOffHint == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // This line is reached only when all fourteen lookups have found a view. The root must
            // itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutFragmentDialogVisualizeConfigBinding((ConstraintLayout) rootView, clFloatLyric, clVisualize, ivClose, loadingStatus, lyricSizeSlider, rvColorsList, rvList, tabLayout, tvCurrentBuiltin, tvLyricSizeBig, tvLyricSizeSmall, tvMore, tvOffHint, tvSave);
        }
        // The thrown message is the fixed prefix followed by the id's full resource name, in the
        // form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
