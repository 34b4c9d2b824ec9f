/*
 * Gives typed, final references to the twelve named child views of the music layout and to its
 * FrameLayout root. inflate builds the tree from the layout resource and hands it to bind, or a
 * caller runs bind on a tree inflated elsewhere. bind looks each id up in a fixed order and calls
 * the private constructor only when all are found, so no instance has a null field. The first id
 * not found ends the lookup with a NullPointerException that names it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.widget.MarqueeHorizontalTextView;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;

/**
 * Binding for layout/layout_fragment_plugin_music_normal.xml.
 */
public final class LayoutFragmentPluginMusicNormalBinding implements ViewBinding {
    /**
     * Kept private and returned only by getRoot; it is the same view object passed to bind, cast
     * to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView imgVisualize;
    @NonNull
    public final LyricPlusView lyricsPlus;
    @NonNull
    public final ImageView mode;
    @NonNull
    public final ImageView next;
    /**
     * play, like mask below, is typed as plain View, so the layout may use any view class for it,
     * but callers get only View methods without a cast.
     */
    @NonNull
    public final View play;
    @NonNull
    public final ImageView pre;
    @NonNull
    public final SeekBar progress;
    @NonNull
    public final TextView singer;
    @NonNull
    public final MarqueeHorizontalTextView title;
    @NonNull
    public final View mask;

    private LayoutFragmentPluginMusicNormalBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView close,
            @NonNull ImageView icon,
            @NonNull ImageView imgVisualize,
            @NonNull LyricPlusView lyricsPlus,
            @NonNull ImageView mode,
            @NonNull ImageView next,
            @NonNull View play,
            @NonNull ImageView pre,
            @NonNull SeekBar progress,
            @NonNull TextView singer,
            @NonNull MarqueeHorizontalTextView title,
            @NonNull View mask) {
        this.rootView = rootView;
        this.close = close;
        this.icon = icon;
        this.imgVisualize = imgVisualize;
        this.lyricsPlus = lyricsPlus;
        this.mode = mode;
        this.next = next;
        this.play = play;
        this.pre = pre;
        this.progress = progress;
        this.singer = singer;
        this.title = title;
        this.mask = mask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginMusicNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params and
        // nothing is attached; the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginMusicNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent; a
        // non-null parent still supplies layout params for it, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_music_normal, parent, false);
        // With attachToParent true the caller must pass a parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginMusicNormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each break leaves this block with id still set to the failed lookup, skipping the return
        // and reaching the throw. Example: close is found, icon is not, so id is R.id.icon when
        // the break runs and the message names icon.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.img_visualize;
            ImageView imgVisualize = ViewBindings.findChildViewById(rootView, id);
            if (imgVisualize == null) {
                break missingId;
            }

            id = R.id.lyrics_plus;
            LyricPlusView lyricsPlus = ViewBindings.findChildViewById(rootView, id);
            if (lyricsPlus == null) {
                break missingId;
            }

            id = R.id.mode;
            ImageView mode = ViewBindings.findChildViewById(rootView, id);
            if (mode == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.play;
            View play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.pre;
            ImageView pre = ViewBindings.findChildViewById(rootView, id);
            if (pre == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.singer;
            TextView singer = ViewBindings.findChildViewById(rootView, id);
            if (singer == null) {
                break missingId;
            }

            id = R.id.title;
            MarqueeHorizontalTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // mask is checked last, so when several views are missing only the first in this order
            // is reported.
            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);

            if (mask == null) {
                break missingId;

            }

            // The cast throws ClassCastException when rootView is not a FrameLayout, even after
            // every child was found.
            return new LayoutFragmentPluginMusicNormalBinding((FrameLayout) rootView, close, icon, imgVisualize, lyricsPlus, mode, next, play, pre, progress, singer, title, mask);
        }
        // getResourceName returns the package-qualified name, in the form package:id/close, and
        // throws Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
