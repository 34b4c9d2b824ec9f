/*
 * Gives typed access to seven views of the view_radio_play layout, which is inflated straight into
 * a parent the caller supplies. The root held here is that parent, so getRoot returns a container
 * the caller already owns, and bind runs over it. bind looks up cover, desc, next, play, pre,
 * radio_favorite and title in turn and throws on the first one it cannot find.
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
 * Binding for layout/view_radio_play.xml.
 */
public final class ViewRadioPlayBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView pre;
    @NonNull
    public final ImageView radioFavorite;
    @NonNull
    public final TextView title;

    private ViewRadioPlayBinding(@NonNull View rootView,
            @NonNull ImageView cover,
            @NonNull TextView desc,
            @NonNull ImageView next,
            @NonNull ImageView play,
            @NonNull ImageView pre,
            @NonNull ImageView radioFavorite,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.desc = desc;
        this.next = next;
        this.play = play;
        this.pre = pre;
        this.radioFavorite = radioFavorite;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRadioPlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at runtime. This check makes a null parent fail
        // at once, with a message naming the argument, before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the new views to parent and
        // returns parent itself. That is why bind is given parent and the return value is ignored.
        inflater.inflate(R.layout.view_radio_play, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRadioPlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.pre;
            ImageView pre = ViewBindings.findChildViewById(rootView, id);
            if (pre == null) {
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

            // No cast is needed because the root field is typed as View, so any view whose
            // children hold all seven ids can be bound.
            return new ViewRadioPlayBinding(rootView, cover, desc, next, play, pre, radioFavorite, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
