/*
 * Binds the bg image and the tv_author and tv_word text views of the dayword4x2 layout to final
 * fields. inflate creates the tree and hands its root to bind. bind looks up the three ids in
 * order and constructs the binding only when all are present, throwing a NullPointerException that
 * names the first absent id otherwise.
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
import android.widget.ImageView;

/**
 * Binding for layout/layout_fragment_plugin_dayword4x2.xml.
 */
public final class LayoutFragmentPluginDayword4x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvWord;

    /**
     * Private, so bind is the only way to get an instance, and it has verified each view first.
     */
    private LayoutFragmentPluginDayword4x2Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView bg,
            @NonNull TextView tvAuthor,
            @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.bg = bg;
        this.tvAuthor = tvAuthor;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginDayword4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginDayword4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind searches from the layout root, not the parent.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_dayword4x2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginDayword4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The label is the exit for every failed lookup. For example, if tv_author is missing, bg
        // is found, id becomes R.id.tv_author, and tv_word is never searched.
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // All three views were found. The cast throws ClassCastException if the layout root is
            // not a FrameLayout.
            return new LayoutFragmentPluginDayword4x2Binding((FrameLayout) rootView, bg, tvAuthor, tvWord);
        }
        // Reached only via break; the resource name makes the exception identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
