/*
 * Holds the five child views of the first music plugin style, each resolved by id in bind and
 * exposed as a public final field. The inflate overloads create the tree and always finish in
 * bind. bind either returns a complete binding or throws, naming the first view it could not find.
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

/**
 * Binding for layout/layout_car_play_plugin_style1_music.xml.
 */
public final class LayoutCarPlayPluginStyle1MusicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView author;
    @NonNull
    public final ImageView musicPlatform;
    @NonNull
    public final ImageView play;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView word;

    /**
     * Private: bind is the only caller, and it passes views it has already checked for null.
     */
    private LayoutCarPlayPluginStyle1MusicBinding(@NonNull FrameLayout rootView,
            @NonNull TextView author,
            @NonNull ImageView musicPlatform,
            @NonNull ImageView play,
            @NonNull TextView title,
            @NonNull ImageView word) {
        this.rootView = rootView;
        this.author = author;
        this.musicPlatform = musicPlatform;
        this.play = play;
        this.title = title;
        this.word = word;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginStyle1MusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginStyle1MusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which is what bind must
        // search. Attaching, if requested, follows via addView on a parent that must not be null.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_style1_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginStyle1MusicBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Order matters only for the error. The first absent id in the sequence author,
        // music_platform, play, title, word is the one reported, since the break leaves id at that
        // value.
        missingId: {
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.music_platform;
            ImageView musicPlatform = ViewBindings.findChildViewById(rootView, id);
            if (musicPlatform == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.word;
            ImageView word = ViewBindings.findChildViewById(rootView, id);
            if (word == null) {
                break missingId;
            }

            // Reached only if no lookup broke out; a root that is not a FrameLayout fails this
            // cast.
            return new LayoutCarPlayPluginStyle1MusicBinding((FrameLayout) rootView, author, musicPlatform, play, title, word);
        }
        // Runs only after a break, so id here is always the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
