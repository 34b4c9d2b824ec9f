/*
 * Binds the layout_car_play_brightness_setting layout: a LinearLayout root with an
 * AppCompatSeekBar app_compat_seek_bar and three SeekBars, media_voice_progress, progress and
 * system_voice_progress. inflate builds the tree and calls bind, which resolves the four children
 * in that order and returns a binding, or throws NullPointerException naming the first id it
 * cannot find.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutCarPlayBrightnessSettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatSeekBar appCompatSeekBar;
    public final SeekBar mediaVoiceProgress;
    public final SeekBar progress;
    public final SeekBar systemVoiceProgress;

    /**
     * Takes the views positionally; three of the four share the SeekBar type, so swapped arguments
     * would compile and fill the wrong fields.
     */
    public LayoutCarPlayBrightnessSettingBinding(LinearLayout rootView, AppCompatSeekBar appCompatSeekBar, SeekBar mediaVoiceProgress, SeekBar progress, SeekBar systemVoiceProgress) {
        this.rootView = rootView;
            this.appCompatSeekBar = appCompatSeekBar;
        this.mediaVoiceProgress = mediaVoiceProgress;
        this.progress = progress;
        this.systemVoiceProgress = systemVoiceProgress;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCarPlayBrightnessSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayBrightnessSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so attaching is left to addView below.
        View root = inflater.inflate(R.layout.layout_car_play_brightness_setting, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayBrightnessSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.app_compat_seek_bar;
            // The view with this id must be an AppCompatSeekBar or a subclass, or the cast fails
            // with ClassCastException.
            AppCompatSeekBar appCompatSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (appCompatSeekBar == null) {
                break missingId;
            }

            id = R.id.media_voice_progress;
            SeekBar mediaVoiceProgress = ViewBindings.findChildViewById(rootView, id);
            if (mediaVoiceProgress == null) {
                break missingId;
            }

            id = R.id.progress;
            // Example: if progress alone is absent, the break fires with id equal to R.id.progress
            // and system_voice_progress is never searched.
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.system_voice_progress;
            SeekBar systemVoiceProgress = ViewBindings.findChildViewById(rootView, id);
            if (systemVoiceProgress == null) {
                break missingId;
            }

            return new LayoutCarPlayBrightnessSettingBinding((LinearLayout) rootView, appCompatSeekBar, mediaVoiceProgress, progress, systemVoiceProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
