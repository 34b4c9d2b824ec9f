/*
 * Gives typed access to seven views of the wallpaper_view_holder layout, six TextViews and one
 * ImageView, under a ConstraintLayout root. inflate creates the layout, optionally adds it to a
 * parent and passes the new root to bind. bind finds each view by id in the order play_label, img,
 * id_text, tv4k, good_reviews_label, heat_label, favorite_count_text. The result is either a
 * binding with every field set or an exception naming the first absent id, so callers never see
 * null fields.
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
 * Binding for layout/wallpaper_view_holder.xml.
 */
public final class WallpaperViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView playLabel;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView tv4k;

    @NonNull
    public final TextView goodReviewsLabel;

    @NonNull
    public final TextView heatLabel;

    @NonNull
    public final TextView favoriteCountText;

    private WallpaperViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView playLabel,
            @NonNull ImageView img,
            @NonNull TextView idText,
            @NonNull TextView tv4k,
            @NonNull TextView goodReviewsLabel,
            @NonNull TextView heatLabel,
            @NonNull TextView favoriteCountText) {
        this.rootView = rootView;
        this.playLabel = playLabel;
        this.img = img;
        this.idText = idText;
        this.tv4k = tv4k;
        this.goodReviewsLabel = goodReviewsLabel;
        this.heatLabel = heatLabel;
        this.favoriteCountText = favoriteCountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A null parent is usable only with attachToParent false, since addView is called on
        // parent whenever that flag is true.
        View root = inflater.inflate(R.layout.wallpaper_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperViewHolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each lookup must succeed before the next one runs. A break skips the remaining lookups
        // and the return, leaving id at the failed view for the throw.
        missingId: {
            id = R.id.play_label;
            TextView playLabel = ViewBindings.findChildViewById(rootView, id);
            if (playLabel == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.id_text;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.tv4k;
            TextView tv4k = ViewBindings.findChildViewById(rootView, id);
            if (tv4k == null) {
                break missingId;
            }

            id = R.id.good_reviews_label;
            TextView goodReviewsLabel = ViewBindings.findChildViewById(rootView, id);
            if (goodReviewsLabel == null) {
                break missingId;
            }

            id = R.id.heat_label;
            TextView heatLabel = ViewBindings.findChildViewById(rootView, id);
            if (heatLabel == null) {
                break missingId;
            }

            id = R.id.favorite_count_text;
            TextView favoriteCountText = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCountText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout means bind accepts only that root type; any other
            // ViewGroup that holds all seven ids still fails here.
            return new WallpaperViewHolderBinding((ConstraintLayout) rootView, playLabel, img, idText, tv4k, goodReviewsLabel, heatLabel, favoriteCountText);
        }
        // Example: with play_label and img present but id_text absent, id equals R.id.id_text, and
        // the message is the prefix followed by the full resource name of id_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
