/*
 * Binds a 4x1 music plugin layout that carries both a MusicPlayView and a RadioPlayView4x1, plus
 * an icon, a play view, a radio favorite image and a radio title. inflate goes through bind, which
 * resolves the six children in order. bind gives up at the first missing child by throwing a
 * NullPointerException that names it. Callers reach the views through the public final fields
 * instead of searching the tree again.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.home.plugins1.music.RadioPlayView4x1;
import com.drarotia.launcher.main.home.plugins1.music.MusicPlayView;

/**
 * Binding for layout/layout_fragment_plugin_music4x1.xml.
 */
public final class LayoutFragmentPluginMusic4x1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon;
    /**
     * Typed with the app's own view class; the lookup in bind casts to it, so a view of another
     * class under music_play_view throws ClassCastException.
     */
    @NonNull
    public final MusicPlayView musicPlayView;
    /**
     * Held as a plain View, so any view type under play satisfies bind.
     */
    @NonNull
    public final View play;
    @NonNull
    public final ImageView radioFavorite;
    @NonNull
    public final RadioPlayView4x1 radioPlayView;
    @NonNull
    public final TextView radioTitle;

    private LayoutFragmentPluginMusic4x1Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull MusicPlayView musicPlayView,
            @NonNull View play,
            @NonNull ImageView radioFavorite,
            @NonNull RadioPlayView4x1 radioPlayView,
            @NonNull TextView radioTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.musicPlayView = musicPlayView;
        this.play = play;
        this.radioFavorite = radioFavorite;
        this.radioPlayView = radioPlayView;
        this.radioTitle = radioTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginMusic4x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginMusic4x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root parent-based layout params without attaching
        // it. addView below then attaches it, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_music4x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginMusic4x1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // With icon and music_play_view found but play missing, the break leaves id at R.id.play,
        // and radio_favorite, radio_play_view and radio_title are not searched.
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

            id = R.id.play;
            View play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.radio_favorite;
            ImageView radioFavorite = ViewBindings.findChildViewById(rootView, id);
            if (radioFavorite == null) {
                break missingId;
            }

            id = R.id.radio_play_view;
            RadioPlayView4x1 radioPlayView = ViewBindings.findChildViewById(rootView, id);
            if (radioPlayView == null) {
                break missingId;
            }

            id = R.id.radio_title;
            TextView radioTitle = ViewBindings.findChildViewById(rootView, id);
            if (radioTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if rootView is not a FrameLayout, even after all six
            // children were found.
            return new LayoutFragmentPluginMusic4x1Binding((FrameLayout) rootView, icon, musicPlayView, play, radioFavorite, radioPlayView, radioTitle);
        }
        // The resource name replaces the raw integer ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
