/*
 * Holds typed references to the views of the visualize-setting layout: a ConstraintLayout root
 * with a title and a subtitle text view. inflate builds the view tree from the layout resource and
 * passes it to bind. bind looks up both text views by id and either returns a binding or throws,
 * naming the first id it could not find. getRoot hands back the root so callers can place it in
 * their own hierarchy.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.visualize.R;

public final class LayoutFragmentVisualizeSettingBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public LayoutFragmentVisualizeSettingBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutFragmentVisualizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentVisualizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater take layout parameters from
        // the parent without adding the view; attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_visualize_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the two text views by id; a missing one names its id in the exception.
     */
    @NonNull
    public static LayoutFragmentVisualizeSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast, so a root view that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            return new LayoutFragmentVisualizeSettingBinding((ConstraintLayout) rootView, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
