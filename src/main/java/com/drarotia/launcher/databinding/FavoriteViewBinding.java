/*
 * Holds typed references to the two child views of the favorite_view layout under a
 * ConstraintLayout root. Callers either inflate the layout, which then calls bind, or pass an
 * already inflated root to bind. bind looks up each child by id and fails fast with a
 * NullPointerException that names the first absent one.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/favorite_view.xml.
 */
public final class FavoriteViewBinding implements ViewBinding {
    /**
     * getRoot returns this. bind builds an instance only after casting the root to
     * ConstraintLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final TextView favoriteCount;

    private FavoriteViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView favoriteIcon,
            @NonNull TextView favoriteCount) {
        this.rootView = rootView;
        this.favoriteIcon = favoriteIcon;
        this.favoriteCount = favoriteCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here, and attaching is done
        // separately below. parent must therefore be non-null whenever attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.favorite_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A failed lookup breaks out of this block with id still set to that view, which skips the
        // return. For example, if favorite_icon is found but favorite_count is not, the message
        // ends with the resource name of favorite_count.
        missingId: {
            id = R.id.favorite_icon;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.favorite_count;
            TextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCount == null) {
                break missingId;
            }

            return new FavoriteViewBinding((ConstraintLayout) rootView, favoriteIcon, favoriteCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
