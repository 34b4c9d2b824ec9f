/*
 * Wraps one inflated layout by holding its ConstraintLayout root and seven required child views,
 * so callers reach them as fields instead of repeated lookups. Either inflate overload builds the
 * view tree from the layout resource and passes it to bind. bind can also be called directly on a
 * tree that was already inflated. bind looks up each child id in a fixed order and constructs the
 * object only once all seven are found, so a returned instance never holds a null field. If an id
 * is absent, the lookups stop at the first missing one and a NullPointerException naming it is
 * thrown.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_theme_tab_mine.xml.
 */
public final class LayoutFragmentThemeTabMineBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, while the child fields are public and final.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View tabMineWallpaper;

    @NonNull
    public final View tabMineTheme;

    @NonNull
    public final View wallpaperUpload;

    @NonNull
    public final View wallpaperLoop;

    @NonNull
    public final View themeOrder;

    /**
     * The only child bound with a concrete widget type; the generic lookup result is cast on
     * assignment, so a view of another class under this id fails in bind with ClassCastException.
     */
    @NonNull
    public final RecyclerView themeMineRlv;

    @NonNull
    public final View tabMineLockscreen;

    /**
     * Private, so bind is the only way in and every argument has already passed its null check.
     */
    private LayoutFragmentThemeTabMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull View tabMineWallpaper,
            @NonNull View tabMineTheme,
            @NonNull View wallpaperUpload,
            @NonNull View wallpaperLoop,
            @NonNull View themeOrder,
            @NonNull RecyclerView themeMineRlv,
            @NonNull View tabMineLockscreen) {
        this.rootView = rootView;
        this.tabMineWallpaper = tabMineWallpaper;
        this.tabMineTheme = tabMineTheme;
        this.wallpaperUpload = wallpaperUpload;
        this.wallpaperLoop = wallpaperLoop;
        this.themeOrder = themeOrder;
        this.themeMineRlv = themeMineRlv;
        this.tabMineLockscreen = tabMineLockscreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentThemeTabMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout params from a parent;
        // use the three-argument form when it will sit in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentThemeTabMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so the
        // inflater returns the layout root itself rather than the parent; the parent only supplies
        // layout params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_fragment_theme_tab_mine, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent may be true only with a non-null parent, otherwise this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeTabMineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The block ends in a return, so control reaches the code after it only through a break;
        // for example, if tab_mine_theme is absent, id is left at R.id.tab_mine_theme and the
        // throw below reports it.
        missingId: {
            id = R.id.tab_mine_wallpaper;
            View tabMineWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (tabMineWallpaper == null) {
                break missingId;
            }

            id = R.id.tab_mine_theme;
            View tabMineTheme = ViewBindings.findChildViewById(rootView, id);
            if (tabMineTheme == null) {
                break missingId;
            }

            id = R.id.wallpaper_upload;
            View wallpaperUpload = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperUpload == null) {
                break missingId;
            }

            id = R.id.wallpaper_loop;
            View wallpaperLoop = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperLoop == null) {
                break missingId;
            }

            id = R.id.theme_order;
            View themeOrder = ViewBindings.findChildViewById(rootView, id);
            if (themeOrder == null) {
                break missingId;
            }

            id = R.id.theme_mine_rlv;
            RecyclerView themeMineRlv = ViewBindings.findChildViewById(rootView, id);
            if (themeMineRlv == null) {
                break missingId;
            }

            id = R.id.tab_mine_lockscreen;
            View tabMineLockscreen = ViewBindings.findChildViewById(rootView, id);
            if (tabMineLockscreen == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; any other root class fails here
            // with ClassCastException, even after all seven lookups succeeded.
            return new LayoutFragmentThemeTabMineBinding((ConstraintLayout) rootView, tabMineWallpaper, tabMineTheme, wallpaperUpload, wallpaperLoop, themeOrder, themeMineRlv, tabMineLockscreen);
        }
        // getResourceName gives the package:type/entry form, such as <package>:id/wallpaper_loop,
        // which reads more clearly in the message than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
