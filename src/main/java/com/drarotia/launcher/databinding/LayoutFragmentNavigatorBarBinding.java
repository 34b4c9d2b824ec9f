/*
 * Binds the navigator-bar layout's seven required child views to public fields. inflate creates
 * the view tree from the layout resource and passes the root to bind. bind finds each child by id
 * in a fixed order; the first absent one ends binding with an exception naming it. Callers can
 * therefore use every field without null checks, and getRoot returns the FrameLayout root.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import android.widget.LinearLayout;

/**
 * Binding for layout/layout_fragment_navigator_bar.xml.
 */
public final class LayoutFragmentNavigatorBarBinding implements ViewBinding {
    /**
     * bind casts the passed root to FrameLayout, so this field holds whatever view was inflated or
     * handed to bind, provided it is a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View appStore;
    /**
     * Unlike most fields here, this one is typed LinearLayout, so the result of the generic lookup
     * is cast to it. A custom_app view of another class would throw ClassCastException in bind
     * rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayout customApp;
    @NonNull
    public final View home;
    @NonNull
    public final View persistentApp;
    @NonNull
    public final View sfWallpaper;
    @NonNull
    public final TextView unread;
    @NonNull
    public final View wallpaperUnread;

    private LayoutFragmentNavigatorBarBinding(@NonNull FrameLayout rootView,
            @NonNull View appStore,
            @NonNull LinearLayout customApp,
            @NonNull View home,
            @NonNull View persistentApp,
            @NonNull View sfWallpaper,
            @NonNull TextView unread,
            @NonNull View wallpaperUnread) {
        this.rootView = rootView;
        this.appStore = appStore;
        this.customApp = customApp;
        this.home = home;
        this.persistentApp = persistentApp;
        this.sfWallpaper = sfWallpaper;
        this.unread = unread;
        this.wallpaperUnread = wallpaperUnread;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentNavigatorBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false so the parent only contributes layout params.
     * addView then attaches the root when asked, which requires a non-null parent in that case.
     */
    @NonNull
    public static LayoutFragmentNavigatorBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_navigator_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentNavigatorBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each lookup that returns null breaks out of this block, skipping the return below. The
        // throw then sees id set to the view that failed. For example, with app_store, custom_app
        // and home present but persistent_app absent, the exception names persistent_app.
        missingId: {
            id = R.id.app_store;
            View appStore = ViewBindings.findChildViewById(rootView, id);
            if (appStore == null) {
                break missingId;
            }

            id = R.id.custom_app;
            LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
            if (customApp == null) {
                break missingId;
            }

            id = R.id.home;
            View home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.persistent_app;
            View persistentApp = ViewBindings.findChildViewById(rootView, id);
            if (persistentApp == null) {
                break missingId;
            }

            id = R.id.sf_wallpaper;
            View sfWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (sfWallpaper == null) {
                break missingId;
            }

            id = R.id.unread;
            TextView unread = ViewBindings.findChildViewById(rootView, id);
            if (unread == null) {
                break missingId;
            }

            id = R.id.wallpaper_unread;
            View wallpaperUnread = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperUnread == null) {
                break missingId;
            }

            // This is reached only after all seven lookups succeeded. The FrameLayout cast comes
            // last, so a wrong root type surfaces here as a ClassCastException.
            return new LayoutFragmentNavigatorBarBinding((FrameLayout) rootView, appStore, customApp, home, persistentApp, sfWallpaper, unread, wallpaperUnread);
        }
        // getResourceName converts the int id to its full "package:id/name" string for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
