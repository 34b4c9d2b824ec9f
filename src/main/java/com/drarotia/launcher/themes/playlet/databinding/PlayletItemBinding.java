/*
 * Gives typed access to the six child views of a playlet list item: a check mark, episode and
 * overlay texts, a cover image, a mask view and a title. Unlike the row bindings that return a new
 * root, inflate here adds the layout's children directly into the given parent and binds that
 * parent. bind looks up each child in order and throws on the first one missing, so a returned
 * binding has no null fields.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

/**
 * Binding for layout/playlet_item.xml.
 */
public final class PlayletItemBinding implements ViewBinding {
    /**
     * Whatever view bind received; after inflate this is the caller's parent, not a new view, so
     * getRoot returns the container the caller passed in.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final CompoundButton checkMark;
    @NonNull
    public final TextView episode;
    @NonNull
    public final TextView overlayText;
    @NonNull
    public final ImageView playCover;
    @NonNull
    public final View playMask;
    @NonNull
    public final TextView title;

    private PlayletItemBinding(@NonNull View rootView,
            @NonNull CompoundButton checkMark,
            @NonNull TextView episode,
            @NonNull TextView overlayText,
            @NonNull ImageView playCover,
            @NonNull View playMask,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.checkMark = checkMark;
        this.episode = episode;
        this.overlayText = overlayText;
        this.playCover = playCover;
        this.playMask = playMask;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayletItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is only an annotation and is not checked at run time, so this explicit check
        // fails fast with the name "parent" before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the parent, so the layout's views land inside it
        // and the inflated result is not used.
        inflater.inflate(R.layout.playlet_item, parent);
        // The children now live under the parent, so binding the parent is what finds them.
        return bind(parent);
    }

    @NonNull
    public static PlayletItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.check_mark;
            // CompoundButton covers checkable widgets in general, so any checkable subclass with
            // this id binds here.
            CompoundButton checkMark = ViewBindings.findChildViewById(rootView, id);
            if (checkMark == null) {
                break missingId;
            }

            id = R.id.episode;
            TextView episode = ViewBindings.findChildViewById(rootView, id);
            if (episode == null) {
                break missingId;
            }

            id = R.id.overlay_text;
            TextView overlayText = ViewBindings.findChildViewById(rootView, id);
            if (overlayText == null) {
                break missingId;
            }

            id = R.id.play_cover;
            ImageView playCover = ViewBindings.findChildViewById(rootView, id);
            if (playCover == null) {
                break missingId;
            }

            id = R.id.play_mask;
            View playMask = ViewBindings.findChildViewById(rootView, id);
            if (playMask == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is not cast, so any View type works as long as all six ids are found
            // beneath it.
            return new PlayletItemBinding(rootView, checkMark, episode, overlayText, playCover, playMask, title);
        }
        // id still holds the lookup that failed. For example, a missing play_mask gives a message
        // ending in package:id/play_mask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
