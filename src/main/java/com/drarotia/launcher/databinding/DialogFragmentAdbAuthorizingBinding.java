/*
 * Typed holder for a dialog layout that has cancel, close and open_adb views plus a hint TextView
 * under a FrameLayout root. inflate reads the layout, adds it to a parent only when asked, and
 * passes the root to bind. bind finds each view by id in a fixed order and fails on the first that
 * is absent. Because the constructor is private, callers get a binding only through bind, and only
 * with every field non-null.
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
 * Binding for layout/dialog_fragment_adb_authorizing.xml.
 */
public final class DialogFragmentAdbAuthorizingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View cancel;
    @NonNull
    public final View close;
    @NonNull
    public final TextView hint;
    @NonNull
    public final View openAdb;

    private DialogFragmentAdbAuthorizingBinding(@NonNull FrameLayout rootView,
            @NonNull View cancel,
            @NonNull View close,
            @NonNull TextView hint,
            @NonNull View openAdb) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.hint = hint;
        this.openAdb = openAdb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAdbAuthorizingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAdbAuthorizingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached and then added manually. With attach set, inflate would
        // return the parent rather than the layout root that bind casts.
        View root = inflater.inflate(R.layout.dialog_fragment_adb_authorizing, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAdbAuthorizingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.cancel;
            View cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.hint;
            // findChildViewById is generic, so the result is cast to TextView on assignment. A
            // view with this id that is not a TextView throws ClassCastException rather than being
            // reported as missing.
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.open_adb;
            View openAdb = ViewBindings.findChildViewById(rootView, id);
            if (openAdb == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new DialogFragmentAdbAuthorizingBinding((FrameLayout) rootView, cancel, close, hint, openAdb);
        }
        // Resolves id to its package:type/entry name, so the message shows which lookup failed,
        // not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
