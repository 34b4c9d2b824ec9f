/*
 * Binds layout_fragment_plugin_calendar_time4x2_one, a FrameLayout root holding three TextViews:
 * tvDate, tvNongli and tvYiDesc. Both inflate methods finish in bind. bind searches for each child
 * once, so later code uses the fields without repeated lookups. An id that cannot be found makes
 * bind throw a NullPointerException naming it.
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
 * Binding for layout/layout_fragment_plugin_calendar_time4x2_one.xml.
 */
public final class LayoutFragmentPluginCalendarTime4x2OneBinding implements ViewBinding {
    /**
     * Stored from the view passed to bind and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNongli;
    @NonNull
    public final TextView tvYiDesc;

    private LayoutFragmentPluginCalendarTime4x2OneBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvDate,
            @NonNull TextView tvNongli,
            @NonNull TextView tvYiDesc) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvNongli = tvNongli;
        this.tvYiDesc = tvYiDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so no container layout params apply.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime4x2OneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with parent.addView.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime4x2OneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar_time4x2_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up tv_date, tv_nongli and tv_yi_desc in order and stops at the first one that is
     * absent.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime4x2OneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_nongli;
            TextView tvNongli = ViewBindings.findChildViewById(rootView, id);
            if (tvNongli == null) {
                break missingId;
            }

            id = R.id.tv_yi_desc;
            TextView tvYiDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvYiDesc == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a FrameLayout for the
            // cast.
            return new LayoutFragmentPluginCalendarTime4x2OneBinding((FrameLayout) rootView, tvDate, tvNongli, tvYiDesc);
        }
        // Example: if tv_yi_desc is absent, id remains R.id.tv_yi_desc, and getResourceName
        // supplies that entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
