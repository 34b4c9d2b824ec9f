/*
 * Typed holder for a report dialog layout: cancel, close and submit views, a FlexboxLayout for its
 * content, and a FrameLayout root. inflate reads the layout, attaches it to the parent only on
 * request, and passes the root to bind. bind finds each view by id in order and throws on the
 * first missing one. The constructor is private, so every binding comes from a successful bind
 * with all fields set.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/dialog_fragment_report.xml.
 */
public final class DialogFragmentReportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View cancel;
    @NonNull
    public final View close;
    @NonNull
    public final FlexboxLayout flexLayout;
    @NonNull
    public final View submit;

    private DialogFragmentReportBinding(@NonNull FrameLayout rootView,
            @NonNull View cancel,
            @NonNull View close,
            @NonNull FlexboxLayout flexLayout,
            @NonNull View submit) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.flexLayout = flexLayout;
        this.submit = submit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached even when attaching, because inflate with attach set returns the
        // parent, not the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_fragment_report, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentReportBinding bind(@NonNull View rootView) {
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

            id = R.id.flex_layout;
            // The generic lookup is cast to FlexboxLayout on assignment. A view with this id of
            // another type throws ClassCastException instead of hitting the missing-id path.
            FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            id = R.id.submit;
            View submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout and throws ClassCastException
            // otherwise.
            return new DialogFragmentReportBinding((FrameLayout) rootView, cancel, close, flexLayout, submit);
        }
        // id still holds the lookup that failed, and getResourceName turns it into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
