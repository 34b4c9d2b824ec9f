/*
 * Binds the theme 1 news layout: a close image, a RecyclerView content, a selector view, a view
 * fg, four views named top, middle, left and right, and eight images named by side and position.
 * inflate builds the tree and calls bind, which checks all sixteen ids in a fixed order and only
 * then calls the private constructor. Any missing id aborts with a NullPointerException carrying
 * its resource name, so a changed layout fails at bind time rather than on later use.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1SelectorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.appstore.top.AppStoreTopFragment.AppStoreTopTypeView;

/**
 * Binding for layout/layout_fragment_plugin_news_theme1_normal.xml.
 */
public final class LayoutFragmentPluginNewsTheme1NormalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView content;
    /**
     * fg and the four views named top, middle, left and right are plain View, so any view class in
     * the layout fits them.
     */
    @NonNull
    public final View fg;
    @NonNull
    public final NewsTheme1SelectorView sourceSelect;
    @NonNull
    public final View topView;
    @NonNull
    public final View middleView;
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;
    /**
     * The eight images from here on are ImageView; the layout must give each that class or a
     * subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView leftUp;
    @NonNull
    public final ImageView leftDown;
    @NonNull
    public final ImageView leftMiddle;
    @NonNull
    public final ImageView rightUp;
    @NonNull
    public final ImageView rightDown;
    @NonNull
    public final ImageView rightMiddle;
    @NonNull
    public final ImageView middleUp;
    @NonNull
    public final ImageView middleDown;

    /**
     * Arguments are assigned by name, so the order that matters is the one shared with the call at
     * the end of bind; here both follow the field list.
     */
    private LayoutFragmentPluginNewsTheme1NormalBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView close,
            @NonNull RecyclerView content,
            @NonNull View fg,
            @NonNull NewsTheme1SelectorView sourceSelect,
            @NonNull View topView,
            @NonNull View middleView,
            @NonNull View leftView,
            @NonNull View rightView,
            @NonNull ImageView leftUp,
            @NonNull ImageView leftDown,
            @NonNull ImageView leftMiddle,
            @NonNull ImageView rightUp,
            @NonNull ImageView rightDown,
            @NonNull ImageView rightMiddle,
            @NonNull ImageView middleUp,
            @NonNull ImageView middleDown) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.fg = fg;
        this.sourceSelect = sourceSelect;
        this.topView = topView;
        this.middleView = middleView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.leftUp = leftUp;
        this.leftDown = leftDown;
        this.leftMiddle = leftMiddle;
        this.rightUp = rightUp;
        this.rightDown = rightDown;
        this.rightMiddle = rightMiddle;
        this.middleUp = middleUp;
        this.middleDown = middleDown;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginNewsTheme1NormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the result is detached and its
        // root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginNewsTheme1NormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate with attachToRoot false returns the inflated root; the optional attach follows
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_news_theme1_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginNewsTheme1NormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookup order is fixed; the first null ends the block with id still naming that view.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.fg;
            View fg = ViewBindings.findChildViewById(rootView, id);
            if (fg == null) {
                break missingId;
            }

            id = R.id.source_select;
            NewsTheme1SelectorView sourceSelect = ViewBindings.findChildViewById(rootView, id);
            if (sourceSelect == null) {
                break missingId;
            }

            // The four region views come after the selector, so a layout missing both
            // source_select and top_view reports only source_select.
            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.middle_view;
            View middleView = ViewBindings.findChildViewById(rootView, id);
            if (middleView == null) {
                break missingId;
            }

            id = R.id.left_view;
            View leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.right_view;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            // The images are checked as left_up, left_down, left_middle, then the same three on
            // the right, then middle_up and middle_down last.
            id = R.id.left_up;
            ImageView leftUp = ViewBindings.findChildViewById(rootView, id);
            if (leftUp == null) {
                break missingId;
            }

            id = R.id.left_down;
            ImageView leftDown = ViewBindings.findChildViewById(rootView, id);
            if (leftDown == null) {
                break missingId;
            }

            id = R.id.left_middle;
            ImageView leftMiddle = ViewBindings.findChildViewById(rootView, id);
            if (leftMiddle == null) {
                break missingId;
            }

            id = R.id.right_up;
            ImageView rightUp = ViewBindings.findChildViewById(rootView, id);
            if (rightUp == null) {
                break missingId;
            }

            id = R.id.right_down;
            ImageView rightDown = ViewBindings.findChildViewById(rootView, id);
            if (rightDown == null) {
                break missingId;
            }

            id = R.id.right_middle;
            ImageView rightMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rightMiddle == null) {
                break missingId;
            }

            id = R.id.middle_up;
            ImageView middleUp = ViewBindings.findChildViewById(rootView, id);
            if (middleUp == null) {
                break missingId;
            }

            id = R.id.middle_down;
            ImageView middleDown = ViewBindings.findChildViewById(rootView, id);
            if (middleDown == null) {
                break missingId;
            }

            // All sixteen children have been found; the cast still throws ClassCastException if
            // the root itself is not a FrameLayout.
            return new LayoutFragmentPluginNewsTheme1NormalBinding((FrameLayout) rootView, close, content, fg, sourceSelect, topView, middleView, leftView, rightView, leftUp, leftDown, leftMiddle, rightUp, rightDown, rightMiddle, middleUp, middleDown);
        }
        // Example: with every view present but right_up, id is R.id.right_up here and the message
        // ends with its name in the form package:id/right_up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
