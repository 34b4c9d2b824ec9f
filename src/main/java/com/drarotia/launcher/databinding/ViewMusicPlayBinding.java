/*
 * Gives typed access to the ten child views of view_music_play, bound inside a container the
 * caller supplies. inflate adds the layout's views to parent and binds parent, so getRoot returns
 * that same container. bind checks each id in field order and throws on the first one absent, so
 * every field of a returned binding is non-null.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/view_music_play.xml.
 */
public final class ViewMusicPlayBinding implements ViewBinding {
    /**
     * Typed as View because the root is whatever container was passed to inflate or bind.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final TextView desc;
    @NonNull
    public final View next;
    @NonNull
    public final View play;
    @NonNull
    public final View pre;
    @NonNull
    public final SeekBar progress;
    @NonNull
    public final ImageView switchFloat;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView totalTime;

    /**
     * Private, so instances come only from bind, after each view has passed its null check.
     */
    private ViewMusicPlayBinding(@NonNull View rootView,
            @NonNull ImageView cover,
            @NonNull TextView currentTime,
            @NonNull TextView desc,
            @NonNull View next,
            @NonNull View play,
            @NonNull View pre,
            @NonNull SeekBar progress,
            @NonNull ImageView switchFloat,
            @NonNull TextView title,
            @NonNull TextView totalTime) {
        this.rootView = rootView;
        this.cover = cover;
        this.currentTime = currentTime;
        this.desc = desc;
        this.next = next;
        this.play = play;
        this.pre = pre;
        this.progress = progress;
        this.switchFloat = switchFloat;
        this.title = title;
        this.totalTime = totalTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws a message naming the argument before inflating, because @NonNull is not enforced
        // at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates straight into parent, then binds parent as the root. Repeating the call adds
        // another copy of the views, and lookups may find either.
        inflater.inflate(R.layout.view_music_play, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMusicPlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A missing view breaks out to the throw after the block; the binding is returned only
        // from inside it.
        missingId: {
            // Lookups follow field order. If desc and title are both missing, id holds desc when
            // the block is left, so the message names desc.
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.current_time;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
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

            id = R.id.pre;
            View pre = ViewBindings.findChildViewById(rootView, id);
            if (pre == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.switch_float;
            // Bound as ImageView, so a view of another class under this id throws
            // ClassCastException at this assignment.
            ImageView switchFloat = ViewBindings.findChildViewById(rootView, id);
            if (switchFloat == null) {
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

            return new ViewMusicPlayBinding(rootView, cover, currentTime, desc, next, play, pre, progress, switchFloat, title, totalTime);
        }
        // Converts the first failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
