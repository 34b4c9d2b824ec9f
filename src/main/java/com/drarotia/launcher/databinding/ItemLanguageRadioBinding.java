/*
 * Binds the item_language_radio layout: a LinearLayout root with an AppCompatCheckBox checkbox and
 * a TextView language_name. The constructor and rootView are private, so outside code gets
 * instances only through inflate or bind and reaches the root only through getRoot. bind finds
 * both children in order and throws NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

/**
 * One language row: its check box and name.
 */
public final class ItemLanguageRadioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final TextView languageName;

    private ItemLanguageRadioBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkbox,
            @NonNull TextView languageName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.languageName = languageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root without a parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language_radio, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageRadioBinding bind(@NonNull View rootView) {
        // Set to each id before its lookup so the message can name the one that came back null.
        int id;
        missingId: {
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.language_name;
            TextView languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemLanguageRadioBinding((LinearLayout) rootView, checkbox, languageName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
