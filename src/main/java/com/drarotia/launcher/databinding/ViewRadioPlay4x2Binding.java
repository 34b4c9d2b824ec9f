/*
 * Gives typed access to the five views of the view_radio_play4x2 layout: the cover, next, play and
 * radioFavorite images and the title text. Both inflate overloads end in bind. bind looks the
 * views up under the given root one id at a time. It either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The fields are final and set once,
 * so a binding stays tied to the views found at bind time.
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
 * Binding for layout/view_radio_play4x2.xml. RadioPlayView4x2 inflates the layout into
 * itself and binds itself, so the root is the ViewGroup bound, not the layout's FrameLayout.
 */
public final class ViewRadioPlay4x2Binding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView radioFavorite;
    @NonNull
    public final TextView title;

    private ViewRadioPlay4x2Binding(@NonNull ViewGroup rootView,
            @NonNull ImageView cover,
            @NonNull ImageView next,
            @NonNull ImageView play,
            @NonNull ImageView radioFavorite,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.next = next;
        this.play = play;
        this.radioFavorite = radioFavorite;
        this.title = title;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRadioPlay4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRadioPlay4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for the
        // parent's type without adding the view; addView below does the attaching. parent is
        // dereferenced only when attachToParent is true, so a null parent needs attachToParent
        // false, as the one-argument overload passes.
        View root = inflater.inflate(R.layout.view_radio_play4x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRadioPlay4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so the throw
        // below is reached only with id set to the missing view. The label and the later local
        // String share a name without clashing, because Java keeps labels in a separate namespace.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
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

            return new ViewRadioPlay4x2Binding((ViewGroup) rootView, cover, next, play, radioFavorite, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
