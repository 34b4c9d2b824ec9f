/*
 * Binds eight child views of a floating plugin-music layout: six ImageViews, a LinearLayout button
 * container and a LyricPlusView. Unlike the other bindings, the root is held only as a ViewGroup,
 * so any ViewGroup containing these ids can be bound, not just the root produced by inflate. bind
 * checks the ids in a fixed order and throws on the first absent one, so a returned binding holds
 * all eight views non-null.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_float_plugin_music1.xml. FloatPluginLyric inflates the layout into
 * itself and binds itself, so the root is the ViewGroup bound, not the layout's FrameLayout.
 */
public final class LayoutFloatPluginMusic1Binding implements ViewBinding {
    /**
     * Only ViewGroup is required of the root, so getRoot exposes ViewGroup methods such as addView
     * but none of a specific layout class.
     */
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivPluginIcon;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final ImageView ivRhythm;
    /**
     * The only container among the bound children; it is typed LinearLayout, so an
     * ll_btn_container of another class fails the cast in bind.
     */
    @NonNull
    public final LinearLayout llBtnContainer;
    /**
     * The same LyricPlusView class the float music binding uses for its lyrics_plus id; here it is
     * the sole lyric widget.
     */
    @NonNull
    public final LyricPlusView lyricsPlus;

    /**
     * Stores resolved views only, and is called solely from bind once every lookup has succeeded.
     */
    private LayoutFloatPluginMusic1Binding(@NonNull ViewGroup rootView,
            @NonNull ImageView ivMenu,
            @NonNull ImageView ivNext,
            @NonNull ImageView ivPlay,
            @NonNull ImageView ivPluginIcon,
            @NonNull ImageView ivPrev,
            @NonNull ImageView ivRhythm,
            @NonNull LinearLayout llBtnContainer,
            @NonNull LyricPlusView lyricsPlus) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPluginIcon = ivPluginIcon;
        this.ivPrev = ivPrev;
        this.ivRhythm = ivRhythm;
        this.llBtnContainer = llBtnContainer;
        this.lyricsPlus = lyricsPlus;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatPluginMusic1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no parent-derived layout params are applied, and
        // the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatPluginMusic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params here. It receives the root
        // through addView below, and a null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.layout_float_plugin_music1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatPluginMusic1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_plugin_icon;
            ImageView ivPluginIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPluginIcon == null) {
                break missingId;
            }

            id = R.id.iv_prev;
            ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivPrev == null) {
                break missingId;
            }

            id = R.id.iv_rhythm;
            ImageView ivRhythm = ViewBindings.findChildViewById(rootView, id);
            if (ivRhythm == null) {
                break missingId;
            }

            id = R.id.ll_btn_container;
            LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBtnContainer == null) {
                break missingId;
            }

            id = R.id.lyrics_plus;
            // This is the last lookup, so reaching the constructor call below means all eight ids
            // resolved with the expected classes.
            LyricPlusView lyricsPlus = ViewBindings.findChildViewById(rootView, id);
            if (lyricsPlus == null) {
                break missingId;
            }

            // A plain View has no children, so the child lookups above already fail for it; by
            // here rootView is a ViewGroup and the cast holds.
            return new LayoutFloatPluginMusic1Binding((ViewGroup) rootView, ivMenu, ivNext, ivPlay, ivPluginIcon, ivPrev, ivRhythm, llBtnContainer, lyricsPlus);
        }
        // For example, if iv_rhythm is absent, the five lookups before it succeed, id stays
        // R.id.iv_rhythm, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
