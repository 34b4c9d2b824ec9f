/*
 * Holds final, typed references to the root and four child views of the layout it inflates.
 * inflate builds the tree from the layout resource and hands its root to bind, and bind can also
 * be used alone on a tree inflated elsewhere. bind either returns an instance with every field set
 * or throws NullPointerException naming the first id it could not find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_utilties_backup.xml.
 */
public final class LayoutFragmentUtiltiesBackupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View backup;
    @NonNull
    public final View restore;
    @NonNull
    public final CompoundButton switchSystem;
    @NonNull
    public final TextView time;

    private LayoutFragmentUtiltiesBackupBinding(@NonNull FrameLayout rootView,
            @NonNull View backup,
            @NonNull View restore,
            @NonNull CompoundButton switchSystem,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.backup = backup;
        this.restore = restore;
        this.switchSystem = switchSystem;
        this.time = time;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentUtiltiesBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentUtiltiesBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, since attaching would make it return parent rather than the
        // new root; parent is still passed so the root gets layout params built by it.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_fragment_utilties_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUtiltiesBackupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.backup;
            // Lookups run in a fixed order and stop at the first gap, so with restore and time
            // both absent only restore is named.
            View backup = ViewBindings.findChildViewById(rootView, id);
            if (backup == null) {
                break missingId;
            }

            id = R.id.restore;
            View restore = ViewBindings.findChildViewById(rootView, id);
            if (restore == null) {
                break missingId;
            }

            id = R.id.switch_system;
            // The result is cast to CompoundButton on assignment, so a view of another class under
            // this id throws ClassCastException instead of being reported as missing.
            CompoundButton switchSystem = ViewBindings.findChildViewById(rootView, id);
            if (switchSystem == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The cast runs only after all four ids resolved; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new LayoutFragmentUtiltiesBackupBinding((FrameLayout) rootView, backup, restore, switchSystem, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
