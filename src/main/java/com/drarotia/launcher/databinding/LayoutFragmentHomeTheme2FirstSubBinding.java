/*
 * Binds a FrameLayout-rooted layout with three id'd views: custom_app as a LinearLayout,
 * float_music_lyric as a FrameLayout and status_bar as a plain View. inflate builds the root, adds
 * it to parent only when asked and passes it to bind, which checks the ids in that order and
 * throws NullPointerException carrying the resource name of the first one missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_home_theme2_first_sub.xml.
 */
public final class LayoutFragmentHomeTheme2FirstSubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout customApp;
    @NonNull
    public final FrameLayout floatMusicLyric;
    /**
     * Typed as View, so bind accepts a view of any class that has the status_bar id.
     */
    @NonNull
    public final View statusBar;

    /**
     * Private, so an instance exists only after bind has found all three views.
     */
    private LayoutFragmentHomeTheme2FirstSubBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout customApp,
            @NonNull FrameLayout floatMusicLyric,
            @NonNull View statusBar) {
        this.rootView = rootView;
        this.customApp = customApp;
        this.floatMusicLyric = floatMusicLyric;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeTheme2FirstSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeTheme2FirstSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false; attaching is left to
        // the check below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme2_first_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentHomeTheme2FirstSubBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.custom_app;
            LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
            if (customApp == null) {
                break missingId;
            }

            id = R.id.float_music_lyric;
            // A view with this id that is not a FrameLayout throws ClassCastException at this
            // assignment.
            FrameLayout floatMusicLyric = ViewBindings.findChildViewById(rootView, id);
            if (floatMusicLyric == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every lookup succeeded, so a wrong root
            // type surfaces as ClassCastException.
            return new LayoutFragmentHomeTheme2FirstSubBinding((FrameLayout) rootView, customApp, floatMusicLyric, statusBar);
        }
        // Example: custom_app is found and float_music_lyric is absent, so the message ends
        // ":id/float_music_lyric" and status_bar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
