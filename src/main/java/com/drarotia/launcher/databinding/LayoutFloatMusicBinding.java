/*
 * Binds thirty child views of the floating music layout under a FrameLayout root. These include
 * views named play, next and up, two LyricPlusView lyric widgets, a settings RecyclerView and two
 * RadioGroups. There are also fourteen option buttons: seven numbered and seven named for colours.
 * inflate builds a detached tree and hands its root to bind, which resolves every id in the listed
 * order and throws on the first absent one, so a returned binding has all thirty fields non-null.
 * The binding keeps only these references; wiring listeners or filling the list is left to
 * callers.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;

/**
 * Binding for layout/layout_float_music.xml.
 */
public final class LayoutFloatMusicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Typed as View, as are lvBottom, musicsetting, next, play and up, so their tags may be any
     * widget class and callers get only View methods.
     */
    @NonNull
    public final View cvrootview;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivSettingCancel;
    /**
     * An ImageView here, unlike the lock field typed View in the floating-ball binding. The lock
     * id in this layout must be an ImageView, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView lock;
    @NonNull
    public final View lvBottom;
    @NonNull
    public final ImageView lvdong;
    /**
     * Two separate LyricPlusView instances are required, lyric_view and lyrics_plus; both must be
     * present and of that class for bind to succeed.
     */
    @NonNull
    public final LyricPlusView lyricView;
    @NonNull
    public final LyricPlusView lyricsPlus;
    @NonNull
    public final View musicsetting;
    @NonNull
    public final View next;
    @NonNull
    public final View play;
    @NonNull
    public final TextView pluginName;
    /**
     * The fourteen option buttons are typed as CompoundButton, not RadioButton, so any checkable
     * widget with these ids passes the cast, and checked state is read through CompoundButton
     * methods such as isChecked.
     */
    @NonNull
    public final CompoundButton radio1;
    @NonNull
    public final CompoundButton radio2;
    @NonNull
    public final CompoundButton radio3;
    @NonNull
    public final CompoundButton radio4;
    @NonNull
    public final CompoundButton radio5;
    @NonNull
    public final CompoundButton radio6;
    @NonNull
    public final CompoundButton radio7;
    @NonNull
    public final CompoundButton radioBlue;
    @NonNull
    public final CompoundButton radioCyan;
    @NonNull
    public final CompoundButton radioGreen;
    /**
     * The two groups are bound separately from their options. Which buttons belong to which group
     * is set by the layout, not by this class, and RadioGroup.getCheckedRadioButtonId reports the
     * checked child among them.
     */
    @NonNull
    public final RadioGroup radioGroupColor;
    @NonNull
    public final RadioGroup radioGroupFont;
    @NonNull
    public final CompoundButton radioOrange;
    @NonNull
    public final CompoundButton radioPurple;
    @NonNull
    public final CompoundButton radioRed;
    @NonNull
    public final CompoundButton radioYellow;
    /**
     * Bound as a RecyclerView only; no adapter or layout manager is set here, so it shows nothing
     * until a caller supplies one.
     */
    @NonNull
    public final RecyclerView rvSetting;
    @NonNull
    public final View up;

    /**
     * Takes the already resolved views in the same order as the fields. It does no lookups or
     * checks and is called only from bind after every view was found.
     */
    private LayoutFloatMusicBinding(@NonNull FrameLayout rootView,
            @NonNull View cvrootview,
            @NonNull ImageView ivCancel,
            @NonNull ImageView ivSettingCancel,
            @NonNull ImageView lock,
            @NonNull View lvBottom,
            @NonNull ImageView lvdong,
            @NonNull LyricPlusView lyricView,
            @NonNull LyricPlusView lyricsPlus,
            @NonNull View musicsetting,
            @NonNull View next,
            @NonNull View play,
            @NonNull TextView pluginName,
            @NonNull CompoundButton radio1,
            @NonNull CompoundButton radio2,
            @NonNull CompoundButton radio3,
            @NonNull CompoundButton radio4,
            @NonNull CompoundButton radio5,
            @NonNull CompoundButton radio6,
            @NonNull CompoundButton radio7,
            @NonNull CompoundButton radioBlue,
            @NonNull CompoundButton radioCyan,
            @NonNull CompoundButton radioGreen,
            @NonNull RadioGroup radioGroupColor,
            @NonNull RadioGroup radioGroupFont,
            @NonNull CompoundButton radioOrange,
            @NonNull CompoundButton radioPurple,
            @NonNull CompoundButton radioRed,
            @NonNull CompoundButton radioYellow,
            @NonNull RecyclerView rvSetting,
            @NonNull View up) {
        this.rootView = rootView;
        this.cvrootview = cvrootview;
        this.ivCancel = ivCancel;
        this.ivSettingCancel = ivSettingCancel;
        this.lock = lock;
        this.lvBottom = lvBottom;
        this.lvdong = lvdong;
        this.lyricView = lyricView;
        this.lyricsPlus = lyricsPlus;
        this.musicsetting = musicsetting;
        this.next = next;
        this.play = play;
        this.pluginName = pluginName;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radio5 = radio5;
        this.radio6 = radio6;
        this.radio7 = radio7;
        this.radioBlue = radioBlue;
        this.radioCyan = radioCyan;
        this.radioGreen = radioGreen;
        this.radioGroupColor = radioGroupColor;
        this.radioGroupFont = radioGroupFont;
        this.radioOrange = radioOrange;
        this.radioPurple = radioPurple;
        this.radioRed = radioRed;
        this.radioYellow = radioYellow;
        this.rvSetting = rvSetting;
        this.up = up;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind cast from its argument, which is the inflated root
        // when created through inflate.
        return rootView;
    }

    @NonNull
    public static LayoutFloatMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root gets no layout params from a parent and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater derive the root's layout
        // params from it without attaching. A null parent is allowed unless attachToParent is
        // true, in which case addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_float_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatMusicBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // For example, if radio_group_font is absent, the twenty-three views before it are found
        // but dropped when control breaks out, and only radio_group_font appears in the message.
        missingId: {
            id = R.id.cvrootview;
            View cvrootview = ViewBindings.findChildViewById(rootView, id);
            if (cvrootview == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_setting_cancel;
            ImageView ivSettingCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingCancel == null) {
                break missingId;
            }

            id = R.id.lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.lv_bottom;
            View lvBottom = ViewBindings.findChildViewById(rootView, id);
            if (lvBottom == null) {
                break missingId;
            }

            id = R.id.lvdong;
            ImageView lvdong = ViewBindings.findChildViewById(rootView, id);
            if (lvdong == null) {
                break missingId;
            }

            id = R.id.lyric_view;
            // The generic lookup is cast to LyricPlusView on assignment, so a lyric_view of
            // another class throws ClassCastException here rather than taking the missing-id path.
            LyricPlusView lyricView = ViewBindings.findChildViewById(rootView, id);
            if (lyricView == null) {
                break missingId;
            }

            id = R.id.lyrics_plus;
            LyricPlusView lyricsPlus = ViewBindings.findChildViewById(rootView, id);
            if (lyricsPlus == null) {
                break missingId;
            }

            id = R.id.musicsetting;
            View musicsetting = ViewBindings.findChildViewById(rootView, id);
            if (musicsetting == null) {
                break missingId;
            }

            id = R.id.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.play;
            View play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.plugin_name;
            TextView pluginName = ViewBindings.findChildViewById(rootView, id);
            if (pluginName == null) {
                break missingId;
            }

            id = R.id.radio1;
            CompoundButton radio1 = ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio2;
            CompoundButton radio2 = ViewBindings.findChildViewById(rootView, id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio3;
            CompoundButton radio3 = ViewBindings.findChildViewById(rootView, id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.radio4;
            CompoundButton radio4 = ViewBindings.findChildViewById(rootView, id);
            if (radio4 == null) {
                break missingId;
            }

            id = R.id.radio5;
            CompoundButton radio5 = ViewBindings.findChildViewById(rootView, id);
            if (radio5 == null) {
                break missingId;
            }

            id = R.id.radio6;
            CompoundButton radio6 = ViewBindings.findChildViewById(rootView, id);
            if (radio6 == null) {
                break missingId;
            }

            id = R.id.radio7;
            CompoundButton radio7 = ViewBindings.findChildViewById(rootView, id);
            if (radio7 == null) {
                break missingId;
            }

            id = R.id.radio_blue;
            CompoundButton radioBlue = ViewBindings.findChildViewById(rootView, id);
            if (radioBlue == null) {
                break missingId;
            }

            id = R.id.radio_cyan;
            CompoundButton radioCyan = ViewBindings.findChildViewById(rootView, id);
            if (radioCyan == null) {
                break missingId;
            }

            id = R.id.radio_green;
            CompoundButton radioGreen = ViewBindings.findChildViewById(rootView, id);
            if (radioGreen == null) {
                break missingId;
            }

            id = R.id.radio_group_color;
            // The group is looked up on its own like any other child. Finding the colour buttons
            // above does not imply the group exists, so its absence is still reported by name.
            RadioGroup radioGroupColor = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupColor == null) {
                break missingId;
            }

            id = R.id.radio_group_font;
            RadioGroup radioGroupFont = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupFont == null) {
                break missingId;
            }

            id = R.id.radio_orange;
            CompoundButton radioOrange = ViewBindings.findChildViewById(rootView, id);
            if (radioOrange == null) {
                break missingId;
            }

            id = R.id.radio_purple;
            CompoundButton radioPurple = ViewBindings.findChildViewById(rootView, id);
            if (radioPurple == null) {
                break missingId;
            }

            id = R.id.radio_red;
            CompoundButton radioRed = ViewBindings.findChildViewById(rootView, id);
            if (radioRed == null) {
                break missingId;
            }

            id = R.id.radio_yellow;
            CompoundButton radioYellow = ViewBindings.findChildViewById(rootView, id);
            if (radioYellow == null) {
                break missingId;
            }

            id = R.id.rv_setting;
            RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvSetting == null) {
                break missingId;
            }

            id = R.id.up;
            View up = ViewBindings.findChildViewById(rootView, id);
            if (up == null) {
                break missingId;
            }

            // All thirty arguments are passed by position in constructor order. Two of the same
            // type, such as two CompoundButtons, could be swapped without a compile error, so
            // order must match the fields. The root must be a FrameLayout for the cast.
            return new LayoutFloatMusicBinding((FrameLayout) rootView, cvrootview, ivCancel, ivSettingCancel, lock, lvBottom, lvdong, lyricView, lyricsPlus, musicsetting, next, play, pluginName, radio1, radio2, radio3, radio4, radio5, radio6, radio7, radioBlue, radioCyan, radioGreen, radioGroupColor, radioGroupFont, radioOrange, radioPurple, radioRed, radioYellow, rvSetting, up);
        }
        // Only the first absent id is reported; if several views are missing, restoring one
        // exposes the next on the following bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
