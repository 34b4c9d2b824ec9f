/*
 * Builds a typed holder for the item layout layout_fragment_plugin_app_select_item, keeping direct
 * references to four child views so callers read fields instead of searching the view tree. Both
 * inflate methods end in bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks up each child once and fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_app_select_item.xml.
 */
public final class LayoutFragmentPluginAppSelectItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the given root to FrameLayout, so a root of another
     * type fails with a ClassCastException there.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout downloadMaskLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconBage;
    @NonNull
    public final TextView name;

    private LayoutFragmentPluginAppSelectItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout downloadMaskLayout,
            @NonNull ImageView icon,
            @NonNull ImageView iconBage,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.downloadMaskLayout = downloadMaskLayout;
        this.icon = icon;
        this.iconBage = iconBage;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and stays detached.
     */
    @NonNull
    public static LayoutFragmentPluginAppSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is then added with
     * parent.addView.
     */
    @NonNull
    public static LayoutFragmentPluginAppSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params,
        // while the adding is left to the step below.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_app_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up download_mask_layout, icon, icon_bage and name in that order; the first one not
     * found breaks out of the labeled block.
     */
    @NonNull
    public static LayoutFragmentPluginAppSelectItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.download_mask_layout;
            FrameLayout downloadMaskLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadMaskLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_bage;
            ImageView iconBage = ViewBindings.findChildViewById(rootView, id);
            if (iconBage == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new LayoutFragmentPluginAppSelectItemBinding((FrameLayout) rootView, downloadMaskLayout, icon, iconBage, name);
        }
        // Example: if icon_bage is absent, id still holds R.id.icon_bage at the break, so its full
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
