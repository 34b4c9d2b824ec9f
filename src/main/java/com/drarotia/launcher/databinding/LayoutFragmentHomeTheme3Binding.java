/*
 * Collects the views of a FrameLayout-rooted home screen layout: four text views and three
 * FragmentContainerView slots. inflate produces the root and calls bind. bind searches the seven
 * ids in order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException naming the first absent one. The container fields are host views only, and
 * this class places no fragments into them.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_home_theme3.xml.
 */
public final class LayoutFragmentHomeTheme3Binding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; it is the view given to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView date;
    /**
     * dateLy is typed TextView, so bind throws ClassCastException if the layout declares a
     * different widget class for date_ly.
     */
    @NonNull
    public final TextView dateLy;
    @NonNull
    public final FragmentContainerView mapPluginFragment;
    @NonNull
    public final FragmentContainerView musicPluginFragment;
    @NonNull
    public final FragmentContainerView statusBar;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView week;

    /**
     * Reached only from bind, which has already null-checked all seven views.
     */
    private LayoutFragmentHomeTheme3Binding(@NonNull FrameLayout rootView,
            @NonNull TextView date,
            @NonNull TextView dateLy,
            @NonNull FragmentContainerView mapPluginFragment,
            @NonNull FragmentContainerView musicPluginFragment,
            @NonNull FragmentContainerView statusBar,
            @NonNull TextView time,
            @NonNull TextView week) {
        this.rootView = rootView;
        this.date = date;
        this.dateLy = dateLy;
        this.mapPluginFragment = mapPluginFragment;
        this.musicPluginFragment = musicPluginFragment;
        this.statusBar = statusBar;
        this.time = time;
        this.week = week;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attach.
     */
    @NonNull
    public static LayoutFragmentHomeTheme3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is invoked on it.
     */
    @NonNull
    public static LayoutFragmentHomeTheme3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's root rather than parent because attach is false; passing parent
        // still lets layout params be generated for it.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on any existing view tree that holds these ids and has a FrameLayout root.
     */
    @NonNull
    public static LayoutFragmentHomeTheme3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.date_ly;
            TextView dateLy = ViewBindings.findChildViewById(rootView, id);
            if (dateLy == null) {
                break missingId;
            }

            id = R.id.map_plugin_fragment;
            // If map_plugin_fragment exists but music_plugin_fragment does not, this lookup
            // succeeds and the next one triggers the break, so the message names
            // music_plugin_fragment.
            FragmentContainerView mapPluginFragment = ViewBindings.findChildViewById(rootView, id);
            if (mapPluginFragment == null) {
                break missingId;
            }

            id = R.id.music_plugin_fragment;
            FragmentContainerView musicPluginFragment = ViewBindings.findChildViewById(rootView, id);
            if (musicPluginFragment == null) {
                break missingId;
            }

            id = R.id.status_bar;
            FragmentContainerView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            // The cast runs after the lookups, so a root of another class fails with
            // ClassCastException only when every id was found.
            return new LayoutFragmentHomeTheme3Binding((FrameLayout) rootView, date, dateLy, mapPluginFragment, musicPluginFragment, statusBar, time, week);
        }
        // Converts the numeric id into its resource name for a readable message; an id these
        // resources do not contain throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
