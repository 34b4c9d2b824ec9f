/*
 * Gives typed access to the views of the theme 1 music plugin layout: the cover and plugin icon
 * images, title and plugin name text, the play and next views, and the plugin_icon_fg and fg
 * views. inflate builds the tree without attaching it, adds it to the parent only on request, and
 * passes the root to bind. bind requires all eight children and throws a NullPointerException
 * naming the first one absent. The root is kept as a plain View, so no particular root class is
 * required.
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
 * Binding for layout/layout_theme1_plugin_music.xml.
 */
public final class LayoutTheme1PluginMusicBinding implements ViewBinding {
    /**
     * Declared as View and returned as such by getRoot, so callers needing a specific layout type
     * must cast it themselves.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final View next;
    @NonNull
    public final View play;
    @NonNull
    public final ImageView pluginIcon;
    @NonNull
    public final View pluginIconFg;
    @NonNull
    public final TextView pluginName;
    @NonNull
    public final TextView title;
    @NonNull
    public final View fg;

    private LayoutTheme1PluginMusicBinding(@NonNull View rootView,
            @NonNull ImageView cover,
            @NonNull View next,
            @NonNull View play,
            @NonNull ImageView pluginIcon,
            @NonNull View pluginIconFg,
            @NonNull TextView pluginName,
            @NonNull TextView title,
            @NonNull View fg) {
        this.rootView = rootView;
        this.cover = cover;
        this.next = next;
        this.play = play;
        this.pluginIcon = pluginIcon;
        this.pluginIconFg = pluginIconFg;
        this.pluginName = pluginName;
        this.title = title;
        this.fg = fg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attaching.
     */
    @NonNull
    public static LayoutTheme1PluginMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTheme1PluginMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout's own root even when parent is given, and that
        // root is the view bind must receive.
        View root = inflater.inflate(R.layout.layout_theme1_plugin_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTheme1PluginMusicBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups follow the field order from cover to fg. For example, a tree that has cover but
        // lacks next leaves id at R.id.next, so the message names next.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.play;
            View play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.plugin_icon;
            ImageView pluginIcon = ViewBindings.findChildViewById(rootView, id);
            if (pluginIcon == null) {
                break missingId;
            }

            id = R.id.plugin_icon_fg;
            View pluginIconFg = ViewBindings.findChildViewById(rootView, id);
            if (pluginIconFg == null) {
                break missingId;
            }

            id = R.id.plugin_name;
            TextView pluginName = ViewBindings.findChildViewById(rootView, id);
            if (pluginName == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.fg;
            View fg = ViewBindings.findChildViewById(rootView, id);
            if (fg == null) {
                break missingId;
            }


            // Only reached after all eight lookups succeed, so every public field is non-null.
            return new LayoutTheme1PluginMusicBinding(rootView, cover, next, play, pluginIcon, pluginIconFg, pluginName, title, fg);
        }
        // Resolves the failing ID to its resource name; an ID unknown to the resources would raise
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
