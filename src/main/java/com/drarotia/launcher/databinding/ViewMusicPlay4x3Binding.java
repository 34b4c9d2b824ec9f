/*
 * Collects typed references to the ten child views of view_music_play4x3 inside a container the
 * caller supplies. inflate adds the layout's views to parent and then binds parent, so the
 * container itself is the root. bind checks every id in field order and throws on the first one
 * absent, so a returned binding never holds a null field.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/view_music_play4x3.xml.
 */
public final class ViewMusicPlay4x3Binding implements ViewBinding {
    /**
     * Plain View type, since the root is the caller's container rather than a fixed layout class.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView albumCover;
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final View next;
    @NonNull
    public final View play;
    @NonNull
    public final View prev;
    @NonNull
    public final SeekBar progress;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView totalTime;
    @NonNull
    public final ImageView word;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * checked for null.
     */
    private ViewMusicPlay4x3Binding(@NonNull View rootView,
            @NonNull ImageView albumCover,
            @NonNull TextView author,
            @NonNull TextView currentTime,
            @NonNull View next,
            @NonNull View play,
            @NonNull View prev,
            @NonNull SeekBar progress,
            @NonNull TextView title,
            @NonNull TextView totalTime,
            @NonNull ImageView word) {
        this.rootView = rootView;
        this.albumCover = albumCover;
        this.author = author;
        this.currentTime = currentTime;
        this.next = next;
        this.play = play;
        this.prev = prev;
        this.progress = progress;
        this.title = title;
        this.totalTime = totalTime;
        this.word = word;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMusicPlay4x3Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails before inflating, with a message naming the argument, because @NonNull alone is
        // not checked at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the layout's views into parent, then binds parent itself. A view already in parent
        // with one of these ids can be matched in place of the new one.
        inflater.inflate(R.layout.view_music_play4x3, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMusicPlay4x3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A missing view breaks out to the throw below. Only a run where all ten lookups succeed
        // reaches the return inside the block.
        missingId: {
            id = R.id.album_cover;
            ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
            if (albumCover == null) {
                break missingId;
            }

            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.current_time;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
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

            id = R.id.prev;
            View prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.progress;
            // findChildViewById returns a generic type, so if this id names a view that is not a
            // SeekBar, the assignment throws ClassCastException rather than yielding null.
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total_time;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            id = R.id.word;
            ImageView word = ViewBindings.findChildViewById(rootView, id);
            if (word == null) {
                break missingId;
            }

            return new ViewMusicPlay4x3Binding(rootView, albumCover, author, currentTime, next, play, prev, progress, title, totalTime, word);
        }
        // Converts the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
