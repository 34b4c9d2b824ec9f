/*
 * Binds the three views of view_radio_play4x1 inside a container the caller supplies. inflate puts
 * the layout's views into parent and binds parent, which getRoot then returns. bind throws on the
 * first id in field order that it cannot find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/view_radio_play4x1.xml.
 */
public final class ViewRadioPlay4x1Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView radioFavorite;
    @NonNull
    public final TextView title;

    private ViewRadioPlay4x1Binding(@NonNull View rootView,
            @NonNull ImageView play,
            @NonNull ImageView radioFavorite,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.play = play;
        this.radioFavorite = radioFavorite;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRadioPlay4x1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An explicit check, since @NonNull does not stop a null at run time; it fails before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent and searches all of parent afterwards. An existing view
        // there with one of these ids can be matched instead, and a repeated call adds a second
        // copy.
        inflater.inflate(R.layout.view_radio_play4x1, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRadioPlay4x1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.play;
            // Here play is an ImageView, not a plain View, so a layout where this id names another
            // view class makes the lookup throw ClassCastException.
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.radio_favorite;
            ImageView radioFavorite = ViewBindings.findChildViewById(rootView, id);
            if (radioFavorite == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewRadioPlay4x1Binding(rootView, play, radioFavorite, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
