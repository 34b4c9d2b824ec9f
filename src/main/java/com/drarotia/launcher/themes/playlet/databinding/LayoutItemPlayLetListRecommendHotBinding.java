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
public final class LayoutItemPlayLetListRecommendHotBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public LayoutItemPlayLetListRecommendHotBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView descText, @NonNull AppCompatTextView indexText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.coverImage = coverImage;
        this.descText = descText;
        this.indexText = indexText;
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
    public final AppCompatTextView descText;

    @NonNull
    public final AppCompatTextView indexText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Binds an inflated hot-list item; the root must be a ConstraintLayout or the cast throws
     * ClassCastException before any child is looked up.
     */
    @NonNull
    public static LayoutItemPlayLetListRecommendHotBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block to the throw below; only a complete set of
        // views reaches the return.
        missingId: {
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_index;
            AppCompatTextView indexText = ViewBindings.findChildViewById(rootView, id);
            if (indexText == null) {
                break missingId;
            }

            // tv_play must be present for binding to succeed, even though no field keeps it.
            id = R.id.tv_play;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LayoutItemPlayLetListRecommendHotBinding(layout, coverImage,
                    descText, indexText, titleText);
        }
        // Lookups run in a fixed order, so the first missing id is reported; if tv_desc and
        // tv_title are both absent, the message names tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
