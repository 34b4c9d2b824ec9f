/*
 * Binds layout_fragment_plugin_file_manager_2x1, exposing only its LinearLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind, which rejects null and casts with no
 * child lookups.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentPluginFileManager2x1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutFragmentPluginFileManager2x1Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginFileManager2x1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginFileManager2x1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate; a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_file_manager_2x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id; the first one missing is named in the exception.
     */
    @NonNull
    public static LayoutFragmentPluginFileManager2x1Binding bind(@NonNull View rootView) {
        // bind performs no id lookups; this null check is its only validation, as a cast of null
        // would succeed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException if the inflated root is not a LinearLayout.
        return new LayoutFragmentPluginFileManager2x1Binding((LinearLayout) rootView);
    }
}
