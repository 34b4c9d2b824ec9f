/*
 * Wraps the feed_item_view_holder layout, a FrameLayout root, and exposes its ten child views as
 * final fields. Both inflate overloads funnel into bind, which resolves every child by id in a
 * fixed order and stops at the first one absent. An instance therefore exists only when all ten
 * were found. The fields are assigned once, so each binding stays tied to the one inflated tree it
 * was built from.
 */
package com.drarotia.launcher.databinding;

import androidx.constraintlayout.widget.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.themestore.v2.hot.FavoriteView;
import com.drarotia.launcher.main.themestore.v2.widget.FeedWallpaperSourceButton;
import com.drarotia.launcher.main.themestore.v2.widget.PlayerView;

/**
 * Binding for layout/feed_item_view_holder.xml.
 */
public final class FeedItemViewHolderBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. It is the same view passed to bind, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Group applyBlock;
    @NonNull
    public final FavoriteView favoriteBlock;
    @NonNull
    public final ImageView img;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final Group previewBlock;
    @NonNull
    public final Group reportBlock;
    @NonNull
    public final FeedWallpaperSourceButton sourceButton;
    /**
     * Declared as plain View, so code using it gets only View methods unless it casts.
     */
    @NonNull
    public final View sourceGroup;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final ImageView userAvatar;

    private FeedItemViewHolderBinding(@NonNull FrameLayout rootView,
            @NonNull Group applyBlock,
            @NonNull FavoriteView favoriteBlock,
            @NonNull ImageView img,
            @NonNull PlayerView playerView,
            @NonNull Group previewBlock,
            @NonNull Group reportBlock,
            @NonNull FeedWallpaperSourceButton sourceButton,
            @NonNull View sourceGroup,
            @NonNull TextView sourceText,
            @NonNull ImageView userAvatar) {
        this.rootView = rootView;
        this.applyBlock = applyBlock;
        this.favoriteBlock = favoriteBlock;
        this.img = img;
        this.playerView = playerView;
        this.previewBlock = previewBlock;
        this.reportBlock = reportBlock;
        this.sourceButton = sourceButton;
        this.sourceGroup = sourceGroup;
        this.sourceText = sourceText;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing. The root's layout_* attributes therefore
        // have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed while attaching is forced off, so the inflater builds layout
        // parameters from the parent. addView then attaches the root with those parameters.
        // Setting attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.feed_item_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedItemViewHolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookup order matters only for error reporting: when several children are missing, the
        // first in this sequence is named. For example, with img and user_avatar both absent, the
        // block breaks at img and the message reports img.
        missingId: {
            id = R.id.apply_block;
            Group applyBlock = ViewBindings.findChildViewById(rootView, id);
            if (applyBlock == null) {
                break missingId;
            }

            id = R.id.favorite_block;
            FavoriteView favoriteBlock = ViewBindings.findChildViewById(rootView, id);
            if (favoriteBlock == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.preview_block;
            Group previewBlock = ViewBindings.findChildViewById(rootView, id);
            if (previewBlock == null) {
                break missingId;
            }

            id = R.id.report_block;
            Group reportBlock = ViewBindings.findChildViewById(rootView, id);
            if (reportBlock == null) {
                break missingId;
            }

            id = R.id.source_button;
            FeedWallpaperSourceButton sourceButton = ViewBindings.findChildViewById(rootView, id);
            if (sourceButton == null) {
                break missingId;
            }

            id = R.id.source_group;
            View sourceGroup = ViewBindings.findChildViewById(rootView, id);
            if (sourceGroup == null) {
                break missingId;
            }

            id = R.id.source_text;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new FeedItemViewHolderBinding((FrameLayout) rootView, applyBlock, favoriteBlock, img, playerView, previewBlock, reportBlock, sourceButton, sourceGroup, sourceText, userAvatar);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so the message
        // ends in something like :id/img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
