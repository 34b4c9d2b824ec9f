/*
 * Binds the wallpaper setting layout: a FrameLayout root holding three checkbox views, light and
 * night switch images, option and tiling groups, text views for the set action and the text color
 * group, and two further views for video and image-only cases. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up all eleven children in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. The private constructor leaves bind as the only way in.
 */
package com.drarotia.launcher.databinding;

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

/**
 * Binding for layout/layout_wallpaper_set.xml.
 */
public final class LayoutWallpaperSetBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Fields typed View accept whatever view type the layout puts at that id; callers need a cast
     * for anything beyond View methods.
     */
    @NonNull
    public final View centerCheckbox;
    @NonNull
    public final ImageView lightSwitchImg;
    @NonNull
    public final ImageView nightSwitchImg;
    @NonNull
    public final View optionGroup;
    @NonNull
    public final TextView setWallpaper;
    @NonNull
    public final View stretchCheckbox;
    @NonNull
    public final TextView textColorGroup;
    @NonNull
    public final View tileCheckbox;
    @NonNull
    public final View tilingGroup;

    /**
     * These two come last in the fields, the constructor parameters and the lookups alike, so all
     * three lists stay aligned.
     */
    @NonNull
    public final View videoHiddenLayout;

    @NonNull
    public final View imageOnlyView;

    /**
     * Seven of the eleven child parameters are plain View, so a swap among them would compile
     * unnoticed; the argument list in bind must follow this exact order.
     */
    private LayoutWallpaperSetBinding(@NonNull FrameLayout rootView,
            @NonNull View centerCheckbox,
            @NonNull ImageView lightSwitchImg,
            @NonNull ImageView nightSwitchImg,
            @NonNull View optionGroup,
            @NonNull TextView setWallpaper,
            @NonNull View stretchCheckbox,
            @NonNull TextView textColorGroup,
            @NonNull View tileCheckbox,
            @NonNull View tilingGroup, @NonNull View videoHiddenLayout, @NonNull View imageOnlyView) {
        this.rootView = rootView;
        this.centerCheckbox = centerCheckbox;
        this.lightSwitchImg = lightSwitchImg;
        this.nightSwitchImg = nightSwitchImg;
        this.optionGroup = optionGroup;
        this.setWallpaper = setWallpaper;
        this.stretchCheckbox = stretchCheckbox;
        this.textColorGroup = textColorGroup;
        this.tileCheckbox = tileCheckbox;
        this.tilingGroup = tilingGroup;
        this.videoHiddenLayout = videoHiddenLayout;
        this.imageOnlyView = imageOnlyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWallpaperSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWallpaperSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout root that bind needs instead of parent, while parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.layout_wallpaper_set, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWallpaperSetBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // Lookups run in declaration order and the first absent view ends the block; for
            // example, if tile_checkbox is missing, seven lookups pass first and id holds
            // R.id.tile_checkbox at the break.
            id = R.id.center_checkbox;
            View centerCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (centerCheckbox == null) {
                break missingId;
            }

            id = R.id.light_switch_img;
            ImageView lightSwitchImg = ViewBindings.findChildViewById(rootView, id);
            if (lightSwitchImg == null) {
                break missingId;
            }

            id = R.id.night_switch_img;
            ImageView nightSwitchImg = ViewBindings.findChildViewById(rootView, id);
            if (nightSwitchImg == null) {
                break missingId;
            }

            id = R.id.option_group;
            View optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = R.id.set_wallpaper;
            TextView setWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (setWallpaper == null) {
                break missingId;
            }

            id = R.id.stretch_checkbox;
            View stretchCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (stretchCheckbox == null) {
                break missingId;
            }

            // text_color_group is requested as a TextView, so the view at that id must be a
            // TextView or a subclass.
            id = R.id.text_color_group;
            TextView textColorGroup = ViewBindings.findChildViewById(rootView, id);
            if (textColorGroup == null) {
                break missingId;
            }

            id = R.id.tile_checkbox;
            View tileCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tileCheckbox == null) {
                break missingId;
            }

            id = R.id.tiling_group;
            View tilingGroup = ViewBindings.findChildViewById(rootView, id);
            if (tilingGroup == null) {
                break missingId;
            }

            // These last two lookups are as strict as the rest: a layout lacking either id makes
            // bind throw rather than return a partial binding.
            id = R.id.video_hidden_layout;
            View videoHiddenLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoHiddenLayout == null) {
              break missingId;
            }

            id = R.id.image_only_view;
            View imageOnlyView = ViewBindings.findChildViewById(rootView, id);
            if (imageOnlyView == null) {
              break missingId;
            }

            // The FrameLayout cast fails with ClassCastException if the root is of any other type,
            // even after all eleven lookups have passed.
            return new LayoutWallpaperSetBinding((FrameLayout) rootView, centerCheckbox, lightSwitchImg, nightSwitchImg, optionGroup, setWallpaper, stretchCheckbox, textColorGroup, tileCheckbox, tilingGroup, videoHiddenLayout, imageOnlyView);
        }
        // getResourceName turns the id that was not found into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
