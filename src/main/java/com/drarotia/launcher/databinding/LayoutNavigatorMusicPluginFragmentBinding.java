/*
 * Binds the five child views of the navigator music plugin fragment layout. inflate builds the
 * tree from the layout resource and passes the root to bind. bind searches for music_icon,
 * music_next, music_play, music_prev and music_title in that order and returns a binding only if
 * every one is found.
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
 * Binding for layout/layout_navigator_music_plugin_fragment.xml.
 */
public final class LayoutNavigatorMusicPluginFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView musicIcon;
    /**
     * Plain View, like musicPlay and musicPrev, so click handling and visibility are available but
     * nothing type-specific without a cast.
     */
    @NonNull
    public final View musicNext;
    @NonNull
    public final View musicPlay;
    @NonNull
    public final View musicPrev;
    @NonNull
    public final TextView musicTitle;

    private LayoutNavigatorMusicPluginFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView musicIcon,
            @NonNull View musicNext,
            @NonNull View musicPlay,
            @NonNull View musicPrev,
            @NonNull TextView musicTitle) {
        this.rootView = rootView;
        this.musicIcon = musicIcon;
        this.musicNext = musicNext;
        this.musicPlay = musicPlay;
        this.musicPrev = musicPrev;
        this.musicTitle = musicTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavigatorMusicPluginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavigatorMusicPluginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against the parent but never attached by the inflater; the explicit
        // addView below attaches it only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_navigator_music_plugin_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavigatorMusicPluginFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Stops at the first absent id: with music_next absent, music_play and later ids are not
        // searched, and the exception names music_next.
        missingId: {
            id = R.id.music_icon;
            // The cast to ImageView happens at this assignment, so a different view class under
            // music_icon throws ClassCastException.
            ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicIcon == null) {
                break missingId;
            }

            id = R.id.music_next;
            View musicNext = ViewBindings.findChildViewById(rootView, id);
            if (musicNext == null) {
                break missingId;
            }

            id = R.id.music_play;
            View musicPlay = ViewBindings.findChildViewById(rootView, id);
            if (musicPlay == null) {
                break missingId;
            }

            id = R.id.music_prev;
            View musicPrev = ViewBindings.findChildViewById(rootView, id);
            if (musicPrev == null) {
                break missingId;
            }

            id = R.id.music_title;
            TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            // All five lookups passed; the root must also be a FrameLayout or this cast throws
            // ClassCastException.
            return new LayoutNavigatorMusicPluginFragmentBinding((FrameLayout) rootView, musicIcon, musicNext, musicPlay, musicPrev, musicTitle);
        }
        // getResourceName converts the remembered id into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
