/*
 * Holds final, typed references to the root and nine child views of the layout it inflates: three
 * ConstraintLayout Group helpers, a PlayerView and several image and text views. inflate builds
 * the tree from the layout resource and passes its root to bind, which resolves the nine ids in a
 * fixed order and either returns an instance with every field non-null or throws
 * NullPointerException naming the first id it could not find.
 */
package com.drarotia.launcher.databinding;

import androidx.constraintlayout.widget.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.themestore.v2.widget.PlayerView;

/**
 * Binding for layout/layout_fragment_wallpaper_detail_v2.xml.
 */
public final class LayoutFragmentWallpaperDetailV2Binding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it by casting its argument to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * applyBlock, previewBlock and reportBlock are Group helpers, which ConstraintLayout uses to
     * show or hide the views they reference together.
     */
    @NonNull
    public final Group applyBlock;
    @NonNull
    public final View back;
    @NonNull
    public final TextView favoriteCount;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView img;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final Group previewBlock;
    @NonNull
    public final Group reportBlock;
    @NonNull
    public final ImageView userAvatar;

    /**
     * Private, so bind is the only caller; argument order follows bind's lookups.
     */
    private LayoutFragmentWallpaperDetailV2Binding(@NonNull FrameLayout rootView,
            @NonNull Group applyBlock,
            @NonNull View back,
            @NonNull TextView favoriteCount,
            @NonNull ImageView favoriteIcon,
            @NonNull ImageView img,
            @NonNull PlayerView playerView,
            @NonNull Group previewBlock,
            @NonNull Group reportBlock,
            @NonNull ImageView userAvatar) {
        this.rootView = rootView;
        this.applyBlock = applyBlock;
        this.back = back;
        this.favoriteCount = favoriteCount;
        this.favoriteIcon = favoriteIcon;
        this.img = img;
        this.playerView = playerView;
        this.previewBlock = previewBlock;
        this.reportBlock = reportBlock;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always asked not to attach, keeping its return value the layout root
        // that bind expects; parent still supplies layout params. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_detail_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailV2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.apply_block;
            // Group lookups cast to the androidx Group type on assignment, so a view of another
            // class under apply_block throws ClassCastException.
            Group applyBlock = ViewBindings.findChildViewById(rootView, id);
            if (applyBlock == null) {
                break missingId;
            }

            id = R.id.back;
            // back is kept as a plain View, accepting any view class.
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.favorite_count;
            TextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCount == null) {
                break missingId;
            }

            id = R.id.favorite_icon;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.player_view;
            // player_view must be the app's PlayerView or a subclass.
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

            id = R.id.user_avatar;
            // user_avatar is the last lookup, so it is named only if the eight ids before it
            // resolved.
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // Reached only when all nine ids resolved; the cast of the root to FrameLayout runs
            // last.
            return new LayoutFragmentWallpaperDetailV2Binding((FrameLayout) rootView, applyBlock, back, favoriteCount, favoriteIcon, img, playerView, previewBlock, reportBlock, userAvatar);
        }
        // id still holds the failed lookup; its resource name, in package:type/entry form, goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
