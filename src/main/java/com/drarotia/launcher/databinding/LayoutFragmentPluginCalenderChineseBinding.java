/*
 * Binds layout_fragment_plugin_calender_chinese: a FrameLayout root holding TextViews noData,
 * nongli, year and yiTip, plus a plain View named topLy. The inflate methods build the tree and
 * pass it to bind. bind resolves all five children in a fixed order before creating the holder, so
 * every public field is non-null once it returns. A missing child makes bind throw with its
 * resource name.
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

/**
 * Binding for layout/layout_fragment_plugin_calender_chinese.xml.
 */
public final class LayoutFragmentPluginCalenderChineseBinding implements ViewBinding {
    /**
     * The root view given to bind; getRoot hands back this same instance.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView noData;
    @NonNull
    public final TextView nongli;
    /**
     * Declared as plain View, so the widget with id top_ly may be of any class.
     */
    @NonNull
    public final View topLy;
    @NonNull
    public final TextView year;
    @NonNull
    public final TextView yiTip;

    private LayoutFragmentPluginCalenderChineseBinding(@NonNull FrameLayout rootView,
            @NonNull TextView noData,
            @NonNull TextView nongli,
            @NonNull View topLy,
            @NonNull TextView year,
            @NonNull TextView yiTip) {
        this.rootView = rootView;
        this.noData = noData;
        this.nongli = nongli;
        this.topLy = topLy;
        this.year = year;
        this.yiTip = yiTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching.
     */
    @NonNull
    public static LayoutFragmentPluginCalenderChineseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView runs in that case.
     */
    @NonNull
    public static LayoutFragmentPluginCalenderChineseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching still gives the root the parent's layout
        // params.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_calender_chinese, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up no_data, nongli, top_ly, year and yi_tip in that order; the first absent one ends
     * the labeled block.
     */
    @NonNull
    public static LayoutFragmentPluginCalenderChineseBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.no_data;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.nongli;
            TextView nongli = ViewBindings.findChildViewById(rootView, id);
            if (nongli == null) {
                break missingId;
            }

            id = R.id.top_ly;
            View topLy = ViewBindings.findChildViewById(rootView, id);
            if (topLy == null) {
                break missingId;
            }

            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            id = R.id.yi_tip;
            TextView yiTip = ViewBindings.findChildViewById(rootView, id);
            if (yiTip == null) {
                break missingId;
            }

            return new LayoutFragmentPluginCalenderChineseBinding((FrameLayout) rootView, noData, nongli, topLy, year, yiTip);
        }
        // Example: if yi_tip is missing, id equals R.id.yi_tip after the break, and its resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
