/*
 * Binds a FrameLayout-rooted layout with twelve required children: an ImageView (ivLogo), a
 * LinearLayout (llDebug), a SeekBar (process), seven TextViews, and two plain Views (upgrade and
 * versionNew). inflate inflates the layout resource and passes the tree to bind. bind looks up
 * each id in alphabetical order, from channel to version_new. Only after all twelve succeed does
 * it cast the root and call the private constructor. The first absent id ends the sequence with a
 * NullPointerException carrying that id's resource name, so callers get either a fully populated
 * binding or an exception.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_upgrade.xml.
 */
public final class LayoutFragmentUpgradeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView channel;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView contentContainer;
    @NonNull
    public final ImageView ivLogo;
    /**
     * bind's cast requires the view under ll_debug to be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout llDebug;
    @NonNull
    public final SeekBar process;
    @NonNull
    public final TextView resolution;
    @NonNull
    public final TextView submit;
    @NonNull
    public final View upgrade;
    @NonNull
    public final TextView versionCode;
    @NonNull
    public final TextView versionName;
    @NonNull
    public final View versionNew;

    /**
     * Private; the parameters follow bind's alphabetical lookup order, so the call at the end of
     * bind lists them the same way.
     */
    private LayoutFragmentUpgradeBinding(@NonNull FrameLayout rootView,
            @NonNull TextView channel,
            @NonNull TextView content,
            @NonNull TextView contentContainer,
            @NonNull ImageView ivLogo,
            @NonNull LinearLayout llDebug,
            @NonNull SeekBar process,
            @NonNull TextView resolution,
            @NonNull TextView submit,
            @NonNull View upgrade,
            @NonNull TextView versionCode,
            @NonNull TextView versionName,
            @NonNull View versionNew) {
        this.rootView = rootView;
        this.channel = channel;
        this.content = content;
        this.contentContainer = contentContainer;
        this.ivLogo = ivLogo;
        this.llDebug = llDebug;
        this.process = process;
        this.resolution = resolution;
        this.submit = submit;
        this.upgrade = upgrade;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.versionNew = versionNew;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the FrameLayout root that bind casts; parent,
        // if any, only contributes layout params.
        View root = inflater.inflate(R.layout.layout_fragment_upgrade, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUpgradeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The block ends in a return, so the statements after it run only after a break from a
        // null lookup.
        missingId: {
            id = R.id.channel;
            TextView channel = ViewBindings.findChildViewById(rootView, id);
            if (channel == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_container;
            TextView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_debug;
            // Assignment to LinearLayout casts the result; a different view class under ll_debug
            // throws ClassCastException rather than the missing-view exception.
            LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
            if (llDebug == null) {
                break missingId;
            }

            id = R.id.process;
            SeekBar process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            id = R.id.resolution;
            TextView resolution = ViewBindings.findChildViewById(rootView, id);
            if (resolution == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.upgrade;
            View upgrade = ViewBindings.findChildViewById(rootView, id);
            if (upgrade == null) {
                break missingId;
            }

            id = R.id.version_code;
            TextView versionCode = ViewBindings.findChildViewById(rootView, id);
            if (versionCode == null) {
                break missingId;
            }

            id = R.id.version_name;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            id = R.id.version_new;
            View versionNew = ViewBindings.findChildViewById(rootView, id);
            if (versionNew == null) {
                break missingId;
            }

            // The FrameLayout cast runs last, after all twelve lookups, so a root of the wrong
            // class is only detected once every child has resolved.
            return new LayoutFragmentUpgradeBinding((FrameLayout) rootView, channel, content, contentContainer, ivLogo, llDebug, process, resolution, submit, upgrade, versionCode, versionName, versionNew);
        }
        // Example: if iv_logo is missing, channel, content and content_container pass, id stays at
        // R.id.iv_logo, and the remaining eight ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
