/*
 * Holds final, typed references to the root and thirteen child views of the layout it inflates,
 * among them two radio groups, an edit text and a PlayerView. inflate builds the tree from the
 * layout resource and passes its root to bind, which looks up the thirteen ids in a fixed order
 * and stops at the first one not found, throwing NullPointerException with that id's resource
 * name. Only bind calls the private constructor, so every instance holds a non-null view in each
 * field, all from the same tree.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.themestore.v2.widget.PlayerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_wallpaper_apply.xml.
 */
public final class LayoutFragmentWallpaperApplyBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view bind received, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView applyButton;
    @NonNull
    public final View center;
    @NonNull
    public final View darkColor;
    @NonNull
    public final EditText editButton;
    @NonNull
    public final View expandGroup;
    @NonNull
    public final RadioGroup expandMethodRadioGroup;
    @NonNull
    public final ImageView img;
    @NonNull
    public final View lightColor;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final View stretch;
    @NonNull
    public final TextView textColorGroup;
    @NonNull
    public final RadioGroup textColorRadioGroup;
    @NonNull
    public final View tile;

    /**
     * Private, so bind is the only way in; arguments follow the same order in which bind resolves
     * the ids.
     */
    private LayoutFragmentWallpaperApplyBinding(@NonNull FrameLayout rootView,
            @NonNull TextView applyButton,
            @NonNull View center,
            @NonNull View darkColor,
            @NonNull EditText editButton,
            @NonNull View expandGroup,
            @NonNull RadioGroup expandMethodRadioGroup,
            @NonNull ImageView img,
            @NonNull View lightColor,
            @NonNull PlayerView playerView,
            @NonNull View stretch,
            @NonNull TextView textColorGroup,
            @NonNull RadioGroup textColorRadioGroup,
            @NonNull View tile) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.center = center;
        this.darkColor = darkColor;
        this.editButton = editButton;
        this.expandGroup = expandGroup;
        this.expandMethodRadioGroup = expandMethodRadioGroup;
        this.img = img;
        this.lightColor = lightColor;
        this.playerView = playerView;
        this.stretch = stretch;
        this.textColorGroup = textColorGroup;
        this.textColorRadioGroup = textColorRadioGroup;
        this.tile = tile;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach because it would then return parent, and bind needs
        // the layout root; parent still supplies layout params for the root. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperApplyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.apply_button;
            // apply_button must be a TextView or subclass; the assignment casts it and a view of
            // another class throws ClassCastException.
            TextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.center;
            // Plain View fields such as center accept any view class under their id.
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.dark_color;
            View darkColor = ViewBindings.findChildViewById(rootView, id);
            if (darkColor == null) {
                break missingId;
            }

            id = R.id.edit_button;
            // edit_button has to be an EditText or subclass for this cast to pass.
            EditText editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.expand_group;
            View expandGroup = ViewBindings.findChildViewById(rootView, id);
            if (expandGroup == null) {
                break missingId;
            }

            id = R.id.expand_method_radio_group;
            // Both radio group lookups need RadioGroup instances or subclasses.
            RadioGroup expandMethodRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (expandMethodRadioGroup == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.light_color;
            View lightColor = ViewBindings.findChildViewById(rootView, id);
            if (lightColor == null) {
                break missingId;
            }

            id = R.id.player_view;
            // player_view must be the app's PlayerView or a subclass of it.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.stretch;
            View stretch = ViewBindings.findChildViewById(rootView, id);
            if (stretch == null) {
                break missingId;
            }

            id = R.id.text_color_group;
            TextView textColorGroup = ViewBindings.findChildViewById(rootView, id);
            if (textColorGroup == null) {
                break missingId;
            }

            id = R.id.text_color_radio_group;
            RadioGroup textColorRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (textColorRadioGroup == null) {
                break missingId;
            }

            id = R.id.tile;
            // tile is checked last, so it is reported only when the twelve ids before it resolved;
            // if center and tile are both absent, center is named.
            View tile = ViewBindings.findChildViewById(rootView, id);
            if (tile == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root cast to FrameLayout runs
            // last.
            return new LayoutFragmentWallpaperApplyBinding((FrameLayout) rootView, applyButton, center, darkColor, editButton, expandGroup, expandMethodRadioGroup, img, lightColor, playerView, stretch, textColorGroup, textColorRadioGroup, tile);
        }
        // getResourceName gives the failing id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
