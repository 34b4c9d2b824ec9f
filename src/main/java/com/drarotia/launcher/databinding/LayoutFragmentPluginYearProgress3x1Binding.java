/*
 * Binds the 3x1 year-progress plugin layout: a ConstraintLayout root holding two AppCompatSeekBar
 * children (progress and seek_bar) and two TextViews (text and tv_progress). The constructor is
 * private, so every instance comes from bind, which either inflate overload reaches after
 * inflating the layout. bind looks up the four children in the order progress, seek_bar, text,
 * tv_progress and throws a NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_year_progress3x1.xml.
 */
public final class LayoutFragmentPluginYearProgress3x1Binding implements ViewBinding {
    /**
     * Private, so getRoot is the only way to reach the root view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same type as seekBar, only written with its full package name; the two are told apart by id
     * alone.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar progress;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvProgress;

    private LayoutFragmentPluginYearProgress3x1Binding(@NonNull ConstraintLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatSeekBar progress,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull TextView text,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.progress = progress;
        this.seekBar = seekBar;
        this.text = text;
        this.tvProgress = tvProgress;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers can use ConstraintLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginYearProgress3x1Binding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached; add getRoot() to a container yourself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginYearProgress3x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, and bind needs that root
        // as its root view.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_year_progress3x1, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginYearProgress3x1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.progress;
            androidx.appcompat.widget.AppCompatSeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // rootView must be the ConstraintLayout root of this layout, or the cast throws
            // ClassCastException.
            return new LayoutFragmentPluginYearProgress3x1Binding((ConstraintLayout) rootView, progress, seekBar, text, tvProgress);
        }
        // Example: with progress present but seek_bar absent, the second lookup breaks out and the
        // message names seek_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
