/*
 * Binds layout_item_play_let_episode_list: a cover image, a title text, a lock image and a number
 * text under a ConstraintLayout root. inflate inflates the layout detached, attaches it to the
 * parent when asked, and hands the root to bind. bind looks up all four children by ID and builds
 * the binding only when each is present; otherwise it throws naming the first missing ID.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

@SuppressWarnings("unused")
public final class LayoutItemPlayLetEpisodeListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Declared as a plain ImageView with no NonNull annotation. bind still requires it, so it is
     * non-null on any instance that bind builds.
     */
    public final ImageView ivLock;

    /**
     * Like ivLock, this field has no NonNull annotation, but bind rejects a layout that lacks it.
     */
    public final TextView tvNumber;

    /**
     * The constructor does no lookups or checks and only stores the views, so bind is the path
     * that guarantees they exist.
     */
    public LayoutItemPlayLetEpisodeListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView titleText, ImageView ivLock, TextView tvNumber) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleText = titleText;
    
    
    this.ivLock = ivLock;

    
    this.tvNumber = tvNumber;
}

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Declared after the constructor, but as a final field it is still assigned exactly once
     * there.
     */
    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView titleText;


    @NonNull

    public static LayoutItemPlayLetEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static LayoutItemPlayLetEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    // The parent only supplies layout params here. addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_play_let_episode_list, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static LayoutItemPlayLetEpisodeListBinding bind(@NonNull View rootView) {

    
    // id holds the view being looked up, so the exception names the one that is missing.

    
    int id;

    
    missingId: {

    
    
    // Lookups run cover_image, title_text, iv_lock, tv_number. If title_text and tv_number are
    // both absent, the error names title_text.
    id = R.id.cover_image;

    
    
    AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);

    
    
    if (coverImage == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.title_text;

    
    
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (titleText == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.iv_lock;

    
    
    ImageView ivLock = ViewBindings.findChildViewById(rootView, id);

    
    
    if (ivLock == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.tv_number;

    
    
    TextView tvNumber = ViewBindings.findChildViewById(rootView, id);

    
    
    if (tvNumber == null) {

    
    
        break missingId;

    
    
    }


    
    
    return new LayoutItemPlayLetEpisodeListBinding((ConstraintLayout) rootView, coverImage, titleText, ivLock, tvNumber);

    
    }

    
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
