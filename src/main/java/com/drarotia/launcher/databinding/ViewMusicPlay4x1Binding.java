/*
 * Binds the three views of view_music_play4x1 into a container the caller supplies rather than a
 * root of its own. inflate adds the layout's views straight into parent and then binds parent
 * itself, so getRoot returns the caller's ViewGroup. bind throws, naming the first id in field
 * order that it cannot find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import android.widget.ImageView;

/**
 * Binding for layout/view_music_play4x1.xml.
 */
public final class ViewMusicPlay4x1Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View play;
    @NonNull
    public final ImageView switchFloat;
    @NonNull
    public final TextView title;

    private ViewMusicPlay4x1Binding(@NonNull View rootView,
            @NonNull View play,
            @NonNull ImageView switchFloat,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.play = play;
        this.switchFloat = switchFloat;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMusicPlay4x1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this check fails fast with a message naming the
        // argument before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the new views to parent. The lookups then search all
        // of parent's descendants, so a view already in parent with one of these ids can be found
        // instead of the new one. A second call adds a second copy.
        inflater.inflate(R.layout.view_music_play4x1, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMusicPlay4x1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.play;
            View play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.switch_float;
            ImageView switchFloat = ViewBindings.findChildViewById(rootView, id);
            if (switchFloat == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewMusicPlay4x1Binding(rootView, play, switchFloat, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
