/*
 * Wraps the light app container layout so callers reach its views as typed fields instead of
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up eight child views by id and stops at the first one that is absent. On success it stores them,
 * with the root, in a binding that never changes afterwards. The root must be a FrameLayout,
 * because bind casts it to one and getRoot returns that type.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_activity_light_app_container.xml.
 */
public final class LayoutActivityLightAppContainerBinding implements ViewBinding {
    /**
     * The top view handed to bind; getRoot returns this same object.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Each public field is set once, from a lookup in bind that passed its null check, so none of
     * them is null on a built binding.
     */
    @NonNull
    public final View back;
    @NonNull
    public final View close;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View lightApp;
    @NonNull
    public final View mini;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView topView;
    @NonNull
    public final WebView webView;

    /**
     * Private, so bind is the only way to build one, and every argument has already been checked
     * for null.
     */
    private LayoutActivityLightAppContainerBinding(@NonNull FrameLayout rootView,
            @NonNull View back,
            @NonNull View close,
            @NonNull FrameLayout container,
            @NonNull View lightApp,
            @NonNull View mini,
            @NonNull TextView title,
            @NonNull ImageView topView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.close = close;
        this.container = container;
        this.lightApp = lightApp;
        this.mini = mini;
        this.title = title;
        this.topView = topView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityLightAppContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityLightAppContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // but still return the root. With true it would return parent, and bind would search and
        // cast the wrong view.
        View root = inflater.inflate(R.layout.layout_activity_light_app_container, parent, false);
        // attachToParent needs a non-null parent; with a null parent, addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityLightAppContainerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A null lookup breaks out of this block and skips the rest, so only the first missing
        // view is reported. The order is back, close, container, light_app, mini, title, top_view,
        // web_view.
        missingId: {
            id = R.id.back;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.light_app;
            View lightApp = ViewBindings.findChildViewById(rootView, id);
            if (lightApp == null) {
                break missingId;
            }

            id = R.id.mini;
            View mini = ViewBindings.findChildViewById(rootView, id);
            if (mini == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_view;
            ImageView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new LayoutActivityLightAppContainerBinding((FrameLayout) rootView, back, close, container, lightApp, mini, title, topView, webView);
        }
        // getResourceName turns the numeric id kept in id into its package:type/entry name, so the
        // message names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
