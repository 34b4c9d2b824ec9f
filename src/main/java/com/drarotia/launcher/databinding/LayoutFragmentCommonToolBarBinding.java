/*
 * Wraps the tool bar layout so a screen gets its back icon and title as fields after one inflate
 * or bind call. Both inflate overloads finish in bind, which fetches back and then title by id and
 * throws when either is absent. The constructor only keeps the three references, and getRoot
 * returns the LinearLayout.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Shared tool bar layout: an AppCompatImageView back icon and a DarkModeTextView title, with a
 * LinearLayout root. getRoot exposes that root.
 */
public final class LayoutFragmentCommonToolBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final DarkModeTextView title;

    public LayoutFragmentCommonToolBarBinding(@NonNull LinearLayout rootView,
                                               @NonNull AppCompatImageView back,
                                               @NonNull DarkModeTextView title) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentCommonToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, which leaves the root's layout parameters
        // unset by any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentCommonToolBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets the parent shape the root's layout parameters while the add
        // stays an explicit step. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_fragment_common_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentCommonToolBarBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // back is checked before title, so if both are missing the exception names back.
        missingId: {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must really be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new LayoutFragmentCommonToolBarBinding((LinearLayout) rootView, back, title);
        }
        // Converts the failing id to its resource name, in package:id/name form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
