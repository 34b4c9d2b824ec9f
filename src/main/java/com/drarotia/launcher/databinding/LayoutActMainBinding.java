/*
 * Binds layout_act_main, a ConstraintLayout root whose six children include a wallpaper container,
 * a top image, a navigator bar and three visualizer views. inflate builds the tree and passes it
 * to bind, which looks up each child by id in order. bind throws a NullPointerException naming the
 * first absent child, and otherwise wraps all six in a holder whose fields never change. Three of
 * the ids are shared with FragmentCommonThemeViewBinding, where they are bound with the same types
 * under the same field names.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;
import com.drarotia.launcher.view.local.LocalVisualizeView;

/**
 * Binding for layout/layout_act_main.xml.
 */
public final class LayoutActMainBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the root passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WallpagerContainerView wallpaperWrap;
    @NonNull
    public final ImageView topView;
    /**
     * Typed as plain View, so callers get only View methods here unless they cast.
     */
    @NonNull
    public final View navigatorBar;
    @NonNull
    public final LocalVisualizeView localVisualize;
    @NonNull
    public final FrameLayout webVisualizeContainer;
    @NonNull
    public final FrameLayout builtinVisualizeContainer;

    private LayoutActMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull WallpagerContainerView wallpaperWrap,
            @NonNull ImageView topView,
            @NonNull View navigatorBar,
            @NonNull LocalVisualizeView localVisualize,
            @NonNull FrameLayout webVisualizeContainer,
            @NonNull FrameLayout builtinVisualizeContainer) {
        this.rootView = rootView;
        this.wallpaperWrap = wallpaperWrap;
        this.topView = topView;
        this.navigatorBar = navigatorBar;
        this.localVisualize = localVisualize;
        this.webVisualizeContainer = webVisualizeContainer;
        this.builtinVisualizeContainer = builtinVisualizeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the parent, if given, can shape layout parameters.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_act_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Children are checked in declaration order and only the first missing one is reported.
        // For example, if wallpaper_wrap is found and top_view is absent, the throw names top_view
        // even if navigator_bar is also missing.
        missingId: {
            id = R.id.wallpaper_wrap;
            WallpagerContainerView wallpaperWrap = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperWrap == null) {
                break missingId;
            }

            id = R.id.top_view;
            ImageView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.navigator_bar;
            View navigatorBar = ViewBindings.findChildViewById(rootView, id);
            if (navigatorBar == null) {
                break missingId;
            }

            id = R.id.local_visualize;
            LocalVisualizeView localVisualize = ViewBindings.findChildViewById(rootView, id);
            if (localVisualize == null) {
                break missingId;
            }

            id = R.id.web_visualize_container;
            FrameLayout webVisualizeContainer = ViewBindings.findChildViewById(rootView, id);
            if (webVisualizeContainer == null) {
                break missingId;
            }

            id = R.id.builtin_visualize_container;
            FrameLayout builtinVisualizeContainer = ViewBindings.findChildViewById(rootView, id);
            if (builtinVisualizeContainer == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutActMainBinding((ConstraintLayout) rootView, wallpaperWrap, topView, navigatorBar, localVisualize, webVisualizeContainer, builtinVisualizeContainer);
        }
        // id still holds the child that failed, so getResourceName yields its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
