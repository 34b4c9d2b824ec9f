/*
 * Holds seven views from a FrameLayout-rooted home screen page, mixing text views with generic
 * View and FrameLayout containers. Either inflate overload inflates the layout and passes its root
 * to bind. bind's ordered null checks ensure every field is set before the private constructor
 * runs. The first id that cannot be found ends the checks and is reported through a
 * NullPointerException.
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

/**
 * Binding for layout/layout_fragment_home_theme4_first_sub.xml.
 */
public final class LayoutFragmentHomeTheme4FirstSubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * airCondition and statusBar are plain View, so only View-level methods are available on them
     * without casting.
     */
    @NonNull
    public final View airCondition;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView dateLy;
    /**
     * Declared as FrameLayout, so children can be added to it as a container; bind fails with
     * ClassCastException if float_music_lyric is some other class.
     */
    @NonNull
    public final FrameLayout floatMusicLyric;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView week;

    /**
     * Private; bind is its single caller.
     */
    private LayoutFragmentHomeTheme4FirstSubBinding(@NonNull FrameLayout rootView,
            @NonNull View airCondition,
            @NonNull TextView date,
            @NonNull TextView dateLy,
            @NonNull FrameLayout floatMusicLyric,
            @NonNull View statusBar,
            @NonNull TextView time,
            @NonNull TextView week) {
        this.rootView = rootView;
        this.airCondition = airCondition;
        this.date = date;
        this.dateLy = dateLy;
        this.floatMusicLyric = floatMusicLyric;
        this.statusBar = statusBar;
        this.time = time;
        this.week = week;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach.
     */
    @NonNull
    public static LayoutFragmentHomeTheme4FirstSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static LayoutFragmentHomeTheme4FirstSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the returned view is the page root that bind expects.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme4_first_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from air_condition to week; a missing date_ly, for instance, is the one reported
     * even if time and week are also missing, because it is checked first.
     */
    @NonNull
    public static LayoutFragmentHomeTheme4FirstSubBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A break leaves id at the failed lookup; the block cannot fall through without a break
        // because it ends in a return.
        missingId: {
            id = R.id.air_condition;
            View airCondition = ViewBindings.findChildViewById(rootView, id);
            if (airCondition == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.date_ly;
            TextView dateLy = ViewBindings.findChildViewById(rootView, id);
            if (dateLy == null) {
                break missingId;
            }

            id = R.id.float_music_lyric;
            FrameLayout floatMusicLyric = ViewBindings.findChildViewById(rootView, id);
            if (floatMusicLyric == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            // All seven views are non-null here; the cast requires the root to be a FrameLayout.
            return new LayoutFragmentHomeTheme4FirstSubBinding((FrameLayout) rootView, airCondition, date, dateLy, floatMusicLyric, statusBar, time, week);
        }
        // getResourceName gives a name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
