/*
 * Binds the layout_network_error tree: a LinearLayout root with a message_text TextView and a
 * click_flush view. Both inflate overloads end in bind. bind finds the two children in order and
 * builds the binding, or throws with the id of the first one missing.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutNetworkErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView messageText;
    public final View clickFlush;


    public LayoutNetworkErrorBinding(@NonNull LinearLayout rootLayout, @NonNull TextView messageText, View clickFlush) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
            this.clickFlush = clickFlush;
}

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params. Attachment comes only from addView below, which fails for
        // a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.click_flush;
            // Typed as View, so a view of any kind carrying this id is accepted.
            View clickFlush = ViewBindings.findChildViewById(rootView, id);
            if (clickFlush == null) {
                break missingId;
            }

            return new LayoutNetworkErrorBinding((LinearLayout) rootView, messageText, clickFlush);
        }
        // Example: a missing message_text stops the block at the first check. The message then
        // names message_text, and click_flush is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
