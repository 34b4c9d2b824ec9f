/*
 * Holds typed references to the FrameLayout root and to six child views of one layout resource.
 * inflate creates the tree and delegates to bind. bind looks up each required ID in turn, stops at
 * the first one it cannot find and throws with that ID's name; when none is missing, it builds the
 * binding through the private constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import android.widget.TextView;
import android.widget.ImageView;

/**
 * Binding for layout/layout_fragment_plugin_weather1x1_two.xml.
 */
public final class LayoutFragmentPluginWeather1x1TwoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View imNetExc;
    @NonNull
    public final View netExcLy;
    @NonNull
    public final TextView permission;
    @NonNull
    public final View squareView;
    @NonNull
    public final TextView netException;

    /**
     * The constructor is private, so every instance has passed bind's null checks. The arguments
     * arrive in the same order as the lookups.
     */
    private LayoutFragmentPluginWeather1x1TwoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull View imNetExc,
            @NonNull View netExcLy,
            @NonNull TextView permission,
            @NonNull View squareView,
            @NonNull TextView netException) {
        this.rootView = rootView;
        this.icon = icon;
        this.imNetExc = imNetExc;
        this.netExcLy = netExcLy;
        this.permission = permission;
        this.squareView = squareView;
        this.netException = netException;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginWeather1x1TwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the root ends up.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginWeather1x1TwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only to size layout params for the root. The attach step
        // is separate and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_weather1x1_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginWeather1x1TwoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A break from any lookup skips the return at the end of the block and falls through to
        // the throw after it.
        missingId: {
            id = R.id.icon;
            // The view at icon must be an ImageView. A view of another class throws
            // ClassCastException on this assignment rather than being reported as missing.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.im_net_exc;
            View imNetExc = ViewBindings.findChildViewById(rootView, id);
            if (imNetExc == null) {
                break missingId;
            }

            id = R.id.net_exc_ly;
            View netExcLy = ViewBindings.findChildViewById(rootView, id);
            if (netExcLy == null) {
                break missingId;
            }

            id = R.id.permission;
            TextView permission = ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.square_view;
            View squareView = ViewBindings.findChildViewById(rootView, id);
            if (squareView == null) {
                break missingId;
            }

            // net_exception is checked last, so it is named in the exception only when all five
            // earlier IDs resolved.
            id = R.id.net_exception;
            TextView netException = ViewBindings.findChildViewById(rootView, id);
            if (netException == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout for this cast to succeed.
            return new LayoutFragmentPluginWeather1x1TwoBinding((FrameLayout) rootView, icon, imNetExc, netExcLy, permission, squareView, netException);
        }
        // id is the value set just before the failing break. For example, a missing square_view
        // produces a message ending in id/square_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
