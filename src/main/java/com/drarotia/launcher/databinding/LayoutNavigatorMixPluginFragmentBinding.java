/*
 * Binds the fifteen child views of the navigator mix plugin fragment layout, several of them
 * project widget classes, into public final fields. inflate creates the view tree and hands its
 * root to bind. bind searches the tree for each id in a fixed order, from img_air_wind to
 * nav_wind_level, and stops at the first one not found. A binding is constructed only after all
 * fifteen lookups succeed, so its fields are never null; otherwise a NullPointerException names
 * the first absent id.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcher.base.widget.MarqueeHorizontalTextView;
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
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

/**
 * Binding for layout/layout_navigator_mix_plugin_fragment.xml.
 */
public final class LayoutNavigatorMixPluginFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView imgAirWind;
    /**
     * Typed as FrameLayout, so callers can add child views to it directly; musicContainer is
     * declared the same way.
     */
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final ImageView mapIcon;
    @NonNull
    public final TextView mapRemainCur;
    @NonNull
    public final TextView mapRoadCur;
    @NonNull
    public final FrameLayout musicContainer;
    @NonNull
    public final ImageView musicIcon;
    /**
     * Plain View, as are navTmpPlus and navTmpSub; only View methods are available without a cast.
     */
    @NonNull
    public final View musicPlay;
    /**
     * Declared with the project's MusicCircleProgressBar class, so bind requires the layout to use
     * that class, or a subclass, under music_process.
     */
    @NonNull
    public final MusicCircleProgressBar musicProcess;
    @NonNull
    public final TextView musicSinger;
    @NonNull
    public final MarqueeHorizontalTextView musicTitle;
    @NonNull
    public final TextView navTmp;
    @NonNull
    public final View navTmpPlus;
    @NonNull
    public final View navTmpSub;
    /**
     * Declared as AppDownloadButton; the view under nav_wind_level must be of that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final AppDownloadButton navWindLevel;

    /**
     * Private; reached only from bind once every view has been found, which is what keeps each
     * field non-null.
     */
    private LayoutNavigatorMixPluginFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgAirWind,
            @NonNull FrameLayout mapContainer,
            @NonNull ImageView mapIcon,
            @NonNull TextView mapRemainCur,
            @NonNull TextView mapRoadCur,
            @NonNull FrameLayout musicContainer,
            @NonNull ImageView musicIcon,
            @NonNull View musicPlay,
            @NonNull MusicCircleProgressBar musicProcess,
            @NonNull TextView musicSinger,
            @NonNull MarqueeHorizontalTextView musicTitle,
            @NonNull TextView navTmp,
            @NonNull View navTmpPlus,
            @NonNull View navTmpSub,
            @NonNull AppDownloadButton navWindLevel) {
        this.rootView = rootView;
        this.imgAirWind = imgAirWind;
        this.mapContainer = mapContainer;
        this.mapIcon = mapIcon;
        this.mapRemainCur = mapRemainCur;
        this.mapRoadCur = mapRoadCur;
        this.musicContainer = musicContainer;
        this.musicIcon = musicIcon;
        this.musicPlay = musicPlay;
        this.musicProcess = musicProcess;
        this.musicSinger = musicSinger;
        this.musicTitle = musicTitle;
        this.navTmp = navTmp;
        this.navTmpPlus = navTmpPlus;
        this.navTmpSub = navTmpSub;
        this.navWindLevel = navWindLevel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavigatorMixPluginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout_ attributes are not
        // turned into layout params until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavigatorMixPluginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind needs;
        // attaching, when requested, is done separately below.
        View root = inflater.inflate(R.layout.layout_navigator_mix_plugin_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavigatorMixPluginFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Every failed lookup breaks out of this block with id still set to the view just
        // searched. For example, with music_process and nav_tmp both absent, the block exits at
        // music_process, nav_tmp is never searched, and only music_process appears in the
        // exception.
        missingId: {
            id = R.id.img_air_wind;
            ImageView imgAirWind = ViewBindings.findChildViewById(rootView, id);
            if (imgAirWind == null) {
                break missingId;
            }

            id = R.id.map_container;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.map_icon;
            ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
            if (mapIcon == null) {
                break missingId;
            }

            id = R.id.map_remain_cur;
            TextView mapRemainCur = ViewBindings.findChildViewById(rootView, id);
            if (mapRemainCur == null) {
                break missingId;
            }

            id = R.id.map_road_cur;
            TextView mapRoadCur = ViewBindings.findChildViewById(rootView, id);
            if (mapRoadCur == null) {
                break missingId;
            }

            id = R.id.music_container;
            FrameLayout musicContainer = ViewBindings.findChildViewById(rootView, id);
            if (musicContainer == null) {
                break missingId;
            }

            id = R.id.music_icon;
            ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicIcon == null) {
                break missingId;
            }

            id = R.id.music_play;
            View musicPlay = ViewBindings.findChildViewById(rootView, id);
            if (musicPlay == null) {
                break missingId;
            }

            id = R.id.music_process;
            // The generic lookup is cast to MusicCircleProgressBar at this assignment, so a
            // different class under music_process throws ClassCastException rather than breaking
            // out.
            MusicCircleProgressBar musicProcess = ViewBindings.findChildViewById(rootView, id);
            if (musicProcess == null) {
                break missingId;
            }

            id = R.id.music_singer;
            TextView musicSinger = ViewBindings.findChildViewById(rootView, id);
            if (musicSinger == null) {
                break missingId;
            }

            id = R.id.music_title;
            MarqueeHorizontalTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            id = R.id.nav_tmp;
            TextView navTmp = ViewBindings.findChildViewById(rootView, id);
            if (navTmp == null) {
                break missingId;
            }

            id = R.id.nav_tmp_plus;
            View navTmpPlus = ViewBindings.findChildViewById(rootView, id);
            if (navTmpPlus == null) {
                break missingId;
            }

            id = R.id.nav_tmp_sub;
            View navTmpSub = ViewBindings.findChildViewById(rootView, id);
            if (navTmpSub == null) {
                break missingId;
            }

            id = R.id.nav_wind_level;
            AppDownloadButton navWindLevel = ViewBindings.findChildViewById(rootView, id);
            if (navWindLevel == null) {
                break missingId;
            }

            // The root cast means a layout whose root is not a FrameLayout fails with
            // ClassCastException after all fifteen lookups succeed.
            return new LayoutNavigatorMixPluginFragmentBinding((FrameLayout) rootView, imgAirWind, mapContainer, mapIcon, mapRemainCur, mapRoadCur, musicContainer, musicIcon, musicPlay, musicProcess, musicSinger, musicTitle, navTmp, navTmpPlus, navTmpSub, navWindLevel);
        }
        // Resolves the failing id to its resource name, so an absent nav_wind_level yields a
        // message ending in id/nav_wind_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
