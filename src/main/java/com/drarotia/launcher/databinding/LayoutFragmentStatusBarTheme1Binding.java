/*
 * Binds the nine views of the first status bar theme layout under a FrameLayout root, including a
 * NotificationView, a LottieAnimationView and an AiVoiceChangeView next to plain Views, ImageViews
 * and a TextView. Both inflate overloads end in bind, which looks up each id in field order and
 * builds the holder only if every one is found. The first absent id ends the search and is named
 * in a NullPointerException. The fields are final and set once by the private constructor.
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
import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.R;
import com.drarotia.launcher.live2d.theme.widget.NotificationView;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;

/**
 * Binding for layout/layout_fragment_status_bar_theme1.xml.
 */
public final class LayoutFragmentStatusBarTheme1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView head;
    @NonNull
    public final ImageView headForeground;
    /**
     * Held as plain View, so any widget class with id info_news passes bind; stop and voiceLayout
     * are typed the same way.
     */
    @NonNull
    public final View infoNews;
    @NonNull
    public final NotificationView notificationView;
    @NonNull
    public final LottieAnimationView speedAnim;
    @NonNull
    public final View stop;
    @NonNull
    public final AiVoiceChangeView voiceInput;
    @NonNull
    public final View voiceLayout;

    /**
     * Private, so instances exist only after bind has found all nine views.
     */
    private LayoutFragmentStatusBarTheme1Binding(@NonNull FrameLayout rootView,
            @NonNull TextView date,
            @NonNull ImageView head,
            @NonNull ImageView headForeground,
            @NonNull View infoNews,
            @NonNull NotificationView notificationView,
            @NonNull LottieAnimationView speedAnim,
            @NonNull View stop,
            @NonNull AiVoiceChangeView voiceInput,
            @NonNull View voiceLayout) {
        this.rootView = rootView;
        this.date = date;
        this.head = head;
        this.headForeground = headForeground;
        this.infoNews = infoNews;
        this.notificationView = notificationView;
        this.speedAnim = speedAnim;
        this.stop = stop;
        this.voiceInput = voiceInput;
        this.voiceLayout = voiceLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentStatusBarTheme1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params apply and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentStatusBarTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false returns the layout's root for bind, while parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.layout_fragment_status_bar_theme1, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentStatusBarTheme1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The order is date, head, head_foreground, info_news, notification_view, speed_anim,
        // stop, voice_input, voice_layout. If head_foreground is missing, date and head are found,
        // the block exits with id equal to R.id.head_foreground, and nothing later is checked.
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.head;
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.head_foreground;
            ImageView headForeground = ViewBindings.findChildViewById(rootView, id);
            if (headForeground == null) {
                break missingId;
            }

            id = R.id.info_news;
            View infoNews = ViewBindings.findChildViewById(rootView, id);
            if (infoNews == null) {
                break missingId;
            }

            id = R.id.notification_view;
            NotificationView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.speed_anim;
            // A view with id speed_anim that is not a LottieAnimationView fails here with
            // ClassCastException rather than the missing-view exception, since only null triggers
            // the break.
            LottieAnimationView speedAnim = ViewBindings.findChildViewById(rootView, id);
            if (speedAnim == null) {
                break missingId;
            }

            id = R.id.stop;
            View stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missingId;
            }

            id = R.id.voice_input;
            AiVoiceChangeView voiceInput = ViewBindings.findChildViewById(rootView, id);
            if (voiceInput == null) {
                break missingId;
            }

            id = R.id.voice_layout;
            View voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, this cast throws ClassCastException.
            return new LayoutFragmentStatusBarTheme1Binding((FrameLayout) rootView, date, head, headForeground, infoNews, notificationView, speedAnim, stop, voiceInput, voiceLayout);
        }
        // For the example above the message ends in com.drarotia.launcher:id/head_foreground.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
