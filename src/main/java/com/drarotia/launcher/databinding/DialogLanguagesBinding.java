/*
 * Binds the dialog_languages layout: a FrameLayout root holding the TextView text_view, two
 * ListViews list_view and list, and the TextView confirm_button. inflate creates the tree and
 * calls bind, which looks up the four children in that order and returns a binding of direct
 * references, or throws NullPointerException with the resource name of the first one not found.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class DialogLanguagesBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView textView;
    public final ListView listView;
    public final TextView confirmButton;
    public final ListView list;

    /**
     * Arguments are assigned by position; swapping the two ListView arguments would compile but
     * swap the fields.
     */
    public DialogLanguagesBinding(FrameLayout rootView, TextView textView, ListView listView, TextView confirmButton, ListView list) {
        this.rootView = rootView;
            this.textView = textView;
        this.listView = listView;
        this.confirmButton = confirmButton;
        this.list = list;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_languages, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLanguagesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.list;
            // Example: with list_view present but list absent, the break fires with id set to
            // list, so the message names list.
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new DialogLanguagesBinding((FrameLayout) rootView, textView, listView, confirmButton, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
