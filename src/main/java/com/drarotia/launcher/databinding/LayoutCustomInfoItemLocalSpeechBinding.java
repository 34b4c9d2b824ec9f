/*
 * Binds the local-speech info-item layout, a ConstraintLayout root with duration and content text,
 * an icon, a Lottie speedAnim and a speedDefaultIcon. Callers use inflate, which builds the tree
 * and calls bind. bind resolves the five ids in sequence and returns a binding only when none is
 * missing, throwing with the missing id's resource name otherwise. The private constructor leaves
 * bind as the single path to an instance.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_custom_info_item_local_speech.xml.
 */
public final class LayoutCustomInfoItemLocalSpeechBinding implements ViewBinding {
    /**
     * Reached from outside only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView duration;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LottieAnimationView speedAnim;
    @NonNull
    public final ImageView speedDefaultIcon;

    private LayoutCustomInfoItemLocalSpeechBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView duration,
            @NonNull TextView content,
            @NonNull ImageView icon,
            @NonNull LottieAnimationView speedAnim,
            @NonNull ImageView speedDefaultIcon) {
        this.rootView = rootView;
        this.duration = duration;
        this.content = content;
        this.icon = icon;
        this.speedAnim = speedAnim;
        this.speedDefaultIcon = speedDefaultIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomInfoItemLocalSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomInfoItemLocalSpeechBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false as the last argument means inflate returns the inflated root itself instead of
        // parent; parent only lends layout params until the optional addView, which fails on a
        // null parent.
        View root = inflater.inflate(R.layout.layout_custom_info_item_local_speech, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order: duration, content, icon, speed_anim, speed_default_icon. If speed_default_icon
     * alone is absent, four lookups succeed and the message names speed_default_icon; a failure
     * earlier in the list hides any later missing views.
     */
    @NonNull
    public static LayoutCustomInfoItemLocalSpeechBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.speed_anim;
            // The generic lookup casts to LottieAnimationView on assignment, so a different widget
            // class under speed_anim throws ClassCastException instead of the missing-view error.
            LottieAnimationView speedAnim = ViewBindings.findChildViewById(rootView, id);
            if (speedAnim == null) {
                break missingId;
            }

            id = R.id.speed_default_icon;
            ImageView speedDefaultIcon = ViewBindings.findChildViewById(rootView, id);
            if (speedDefaultIcon == null) {
                break missingId;
            }

            return new LayoutCustomInfoItemLocalSpeechBinding((ConstraintLayout) rootView, duration, content, icon, speedAnim, speedDefaultIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
