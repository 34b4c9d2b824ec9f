/*
 * Binds an audio card holding an icon, a music player view and a radio player view. inflate builds
 * the layout and passes its root to bind. bind finds all three views by id and casts each to its
 * type. A missing view stops the search with a NullPointerException that names it; otherwise the
 * binding stores the views and never changes them.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.home.plugins1.music.MusicPlayView;
import com.drarotia.launcher.main.home.plugins1.music.RadioPlayView4x3;

/**
 * Binding for layout/layout_car_play_plugin_audio4x3.xml.
 */
public final class LayoutCarPlayPluginAudio4x3Binding implements ViewBinding {
    /**
     * The card's top view, cast to FrameLayout in bind and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon;
    /**
     * A custom view type, cast from the generic lookup result on assignment; a view with this id
     * but another class throws ClassCastException.
     */
    @NonNull
    public final MusicPlayView musicPlayView;
    @NonNull
    public final RadioPlayView4x3 radioPlayView;

    /**
     * Private, so only bind creates instances, after every lookup has been checked.
     */
    private LayoutCarPlayPluginAudio4x3Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull MusicPlayView musicPlayView,
            @NonNull RadioPlayView4x3 radioPlayView) {
        this.rootView = rootView;
        this.icon = icon;
        this.musicPlayView = musicPlayView;
        this.radioPlayView = radioPlayView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginAudio4x3Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, leaving the root without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginAudio4x3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the card root, not parent, so bind gets the view it
        // expects; parent only supplies layout params.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_audio4x3, parent, false);
        // A null parent here makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginAudio4x3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Order is icon, music_play_view, radio_play_view, and the first null result is the only
        // one reported.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.music_play_view;
            MusicPlayView musicPlayView = ViewBindings.findChildViewById(rootView, id);
            if (musicPlayView == null) {
                break missingId;
            }

            id = R.id.radio_play_view;
            RadioPlayView4x3 radioPlayView = ViewBindings.findChildViewById(rootView, id);
            if (radioPlayView == null) {
                break missingId;
            }

            // All three views were found; the cast throws ClassCastException if the root is not a
            // FrameLayout.
            return new LayoutCarPlayPluginAudio4x3Binding((FrameLayout) rootView, icon, musicPlayView, radioPlayView);
        }
        // Resolves the saved id to its resource name, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
