package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.themes.playlet.R;

@SuppressWarnings("unused")
public final class LayoutItemPlayLetListRecommendOtherBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Views are stored as given; bind() supplies them only after checking that each one is
     * present.
     */
    public LayoutItemPlayLetListRecommendOtherBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Binds an inflated item view; a root that is not a ConstraintLayout makes the cast throw
     * ClassCastException first.
     */
    @NonNull
    public static LayoutItemPlayLetListRecommendOtherBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out to the throw; only a root with all three views found reaches
        // the return.
        missingId: {
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LayoutItemPlayLetListRecommendOtherBinding(layout, coverImage,
                    descriptionText, titleText);
        }
        // Only the first missing id is named, in lookup order: with iv_cover and tv_title both
        // absent, the message names iv_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
