/*
 * Binds the layout_popup_theme_count_down tree: a RelativeLayout root with a
 * ThemeCountDownCircleProgressBar and a time text view. The single inflate method both inflates
 * and binds. It looks up progress_bar, then time, and builds the binding only when both exist,
 * otherwise throwing with the missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.themestore.theme.widget.ThemeCountDownCircleProgressBar;

public final class LayoutPopupThemeCountDownBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ThemeCountDownCircleProgressBar progressBar;
    @NonNull
    public final AppCompatTextView timeText;

    public LayoutPopupThemeCountDownBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ThemeCountDownCircleProgressBar progressBar,
            @NonNull AppCompatTextView timeText) {
        this.rootView = rootLayout;
        this.progressBar = progressBar;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupThemeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        int id;
        // Inflated with no parent, so the root receives no container layout params and is never
        // attached by this method.
        View rootView = inflater.inflate(R.layout.layout_popup_theme_count_down, null, false);
        id = R.id.progress_bar;
        ThemeCountDownCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            // The root cast runs only once progress_bar was found, so a missing progress bar is
            // reported before a wrong root type.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.time;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText != null) {
                return new LayoutPopupThemeCountDownBinding(relativeLayout, progressBar, timeText);
            }
        }
        // Example: if time is absent, id was last set to R.id.time and the message ends in
        // id/time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
