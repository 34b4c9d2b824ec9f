/*
 * Binds the layout_float_plugin_news resource. inflate optionally attaches the inflated view to a
 * parent and passes it to bind, which resolves each required child by ID and hands all of them in
 * one call to the private constructor. The fields content and recyclerView are both RecyclerView,
 * resolved from different IDs, as are the left and right arrow images. The result only holds
 * references; all fields are final and nothing changes after construction.
 */
package com.drarotia.launcher.databinding;

import android.widget.TextView;
import com.drarotia.launcher.service.floatlyric.widget.FloatNewsSelectorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.appstore.top.AppStoreTopFragment.AppStoreTopTypeView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binding for layout/layout_float_plugin_news.xml. FloatPluginNews inflates the layout into
 * itself and binds itself, so the root is the ViewGroup bound, not the layout's FrameLayout.
 */
public final class LayoutFloatPluginNewsBinding implements ViewBinding {
    /**
     * bind's cast accepts any ViewGroup subclass here, but a root that is not a ViewGroup fails
     * with ClassCastException after all lookups have passed.
     */
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View bg;
    /**
     * Plain View type, so any view class at R.id.close satisfies bind.
     */
    @NonNull
    public final View close;
    /**
     * content and recyclerView share the RecyclerView type but come from the IDs content and
     * recycler_view; mixing them up in the constructor call compiles without warning and binds
     * each field to the wrong list.
     */
    @NonNull
    public final RecyclerView content;
    @NonNull
    public final DarkModeTextView count;
    @NonNull
    public final View fg;
    @NonNull
    public final ImageView leftDown;
    @NonNull
    public final ImageView leftMiddle;
    @NonNull
    public final ImageView leftUp;
    @NonNull
    public final ImageView middleDown;
    @NonNull
    public final ImageView middleUp;
    @NonNull
    public final ImageView rightDown;
    @NonNull
    public final ImageView rightMiddle;
    @NonNull
    public final ImageView rightUp;
    /**
     * The view at R.id.source_select must be a FloatNewsSelectorView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FloatNewsSelectorView sourceSelect;
    @NonNull
    public final DarkModeTextView title;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvLeadingHint;
    /**
     * Declared before ivArrowLeft, but the constructor takes left first; only the constructor
     * order decides which view lands in which field.
     */
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final ImageView ivArrowLeft;

    /**
     * Private and reached only from bind, so every instance has passed all the null checks; the
     * positional, same-typed parameters must stay in the order the bind call uses.
     */
    private LayoutFloatPluginNewsBinding(@NonNull ViewGroup rootView,
            @NonNull View bg,
            @NonNull View close,
            @NonNull RecyclerView content,
            @NonNull DarkModeTextView count,
            @NonNull View fg,
            @NonNull ImageView leftDown,
            @NonNull ImageView leftMiddle,
            @NonNull ImageView leftUp,
            @NonNull ImageView middleDown,
            @NonNull ImageView middleUp,
            @NonNull ImageView rightDown,
            @NonNull ImageView rightMiddle,
            @NonNull ImageView rightUp,
            @NonNull FloatNewsSelectorView sourceSelect,
            @NonNull DarkModeTextView title,
            @NonNull TextView tvLeadingHint,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView ivArrowLeft,
            @NonNull ImageView ivArrowRight) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.content = content;
        this.count = count;
        this.fg = fg;
        this.leftDown = leftDown;
        this.leftMiddle = leftMiddle;
        this.leftUp = leftUp;
        this.middleDown = middleDown;
        this.middleUp = middleUp;
        this.rightDown = rightDown;
        this.rightMiddle = rightMiddle;
        this.rightUp = rightUp;
        this.sourceSelect = sourceSelect;
        this.title = title;
        this.tvLeadingHint = tvLeadingHint;
        this.recyclerView = recyclerView;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
    }

    /**
     * Returns exactly the object passed to bind, so when a caller binds its own view, getRoot
     * gives back that view and not a new one.
     */
    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatPluginNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params, so whoever adds it to a container must
        // supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatPluginNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so it can generate layout params; attachToRoot stays false so the
        // call returns the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.layout_float_plugin_news, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this addView call
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does not inflate; each ID is resolved in a fixed order from bg to iv_arrow_right, and the
     * first null ends the search.
     */
    @NonNull
    public static LayoutFloatPluginNewsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The return at the end of the block is the only way out on success, so the throw after
        // the block runs only after a break.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            // The result type comes from the variable; a view at R.id.content that is not a
            // RecyclerView throws ClassCastException here rather than reaching the missing-view
            // message.
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.count;
            DarkModeTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.fg;
            View fg = ViewBindings.findChildViewById(rootView, id);
            if (fg == null) {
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

            id = R.id.left_up;
            ImageView leftUp = ViewBindings.findChildViewById(rootView, id);
            if (leftUp == null) {
                break missingId;
            }

            id = R.id.middle_down;
            ImageView middleDown = ViewBindings.findChildViewById(rootView, id);
            if (middleDown == null) {
                break missingId;
            }

            id = R.id.middle_up;
            ImageView middleUp = ViewBindings.findChildViewById(rootView, id);
            if (middleUp == null) {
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

            id = R.id.right_up;
            ImageView rightUp = ViewBindings.findChildViewById(rootView, id);
            if (rightUp == null) {
                break missingId;
            }

            id = R.id.source_select;
            FloatNewsSelectorView sourceSelect = ViewBindings.findChildViewById(rootView, id);
            if (sourceSelect == null) {
                break missingId;
            }

            id = R.id.title;
            DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // These later lookups run only after every earlier view was found; a layout lacking
            // recycler_view, for example, reports a name ending in :id/recycler_view even though
            // content was found.
            id = R.id.tv_leading_hint;
            TextView tvLeadingHint = ViewBindings.findChildViewById(rootView, id);

            if (tvLeadingHint == null) {
                break missingId;

            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

            if (recyclerView == null) {
                break missingId;

            }
            id = R.id.iv_arrow_left;
            ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowLeft == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);

            if (ivArrowRight == null) {
                break missingId;

            }

            // Argument order follows the constructor: tvLeadingHint before recyclerView and
            // ivArrowLeft before ivArrowRight, unlike the field declarations.
            return new LayoutFloatPluginNewsBinding((ViewGroup) rootView, bg, close, content, count, fg, leftDown, leftMiddle, leftUp, middleDown, middleUp, rightDown, rightMiddle, rightUp, sourceSelect, title, tvLeadingHint, recyclerView, ivArrowLeft, ivArrowRight);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a qualified
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out of inflate and bind to the caller unless it is caught.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
