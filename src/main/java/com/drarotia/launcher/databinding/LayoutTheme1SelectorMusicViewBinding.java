/*
 * Binds the layout_theme1_selector_music_view layout into a caller's ViewGroup, which stays the
 * root. inflate adds the layout's content to that parent and requires bage_icon, source_arrow,
 * source_icon and source_title in that order. It wraps the parent with the last three; any missing
 * id raises an exception naming it. getRoot returns the parent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

public final class LayoutTheme1SelectorMusicViewBinding implements ViewBinding {

    /**
     * Set from the parent given to inflate, so getRoot returns the caller's own ViewGroup.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView sourceArrow;
    @NonNull
    public final ImageView sourceIcon;
    @NonNull
    public final TextView sourceTitle;

    public LayoutTheme1SelectorMusicViewBinding(@NonNull ViewGroup rootView,
                                                @NonNull AppCompatImageView sourceArrow,
                                                @NonNull ImageView sourceIcon,
                                                @NonNull TextView sourceTitle) {
        this.rootView = rootView;
        this.sourceArrow = sourceArrow;
        this.sourceIcon = sourceIcon;
        this.sourceTitle = sourceTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout as a merge into {@code parent}, which becomes the root.
     */
    @NonNull
    public static LayoutTheme1SelectorMusicViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        int id;
        // Without a parent there is nowhere to attach the content and nothing to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // Inflating with a parent and no attach flag adds the content to parent immediately,
            // so the lookups below search parent.
            inflater.inflate(R.layout.layout_theme1_selector_music_view, parent);
            // bage_icon is checked before the stored views, so its absence is what gets reported
            // even if others are missing too.
            id = R.id.bage_icon;
            ImageView badeIcon = ViewBindings.findChildViewById(parent, id);
            if (badeIcon != null) {
                id = R.id.source_arrow;
                AppCompatImageView sourceArrow = ViewBindings.findChildViewById(parent, id);
                if (sourceArrow != null) {
                    id = R.id.source_icon;
                    ImageView sourceIcon = ViewBindings.findChildViewById(parent, id);
                    if (sourceIcon != null) {
                        id = R.id.source_title;
                        TextView sourceTitle = ViewBindings.findChildViewById(parent, id);
                        if (sourceTitle != null) {
                            return new LayoutTheme1SelectorMusicViewBinding(parent, sourceArrow, sourceIcon, sourceTitle);
                        }
                    }
                }
            }
        }
        // Example: a missing source_arrow leaves id at R.id.source_arrow, so the message ends in
        // id/source_arrow.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
