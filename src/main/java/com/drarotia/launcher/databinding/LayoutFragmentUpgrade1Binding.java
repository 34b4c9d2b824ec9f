/*
 * Holds the nine required child views of a FrameLayout-rooted layout. content, contentContainer,
 * submit, versionName and versionCode are TextViews, process is a SeekBar, and rootLayout, upgrade
 * and versionNew are plain View. inflate builds the tree and passes it to bind, which resolves the
 * ids in a fixed order from content to version_code, then casts the root and constructs the
 * instance. A missing id stops the lookups at that point and raises a NullPointerException with
 * the id's resource name, so a half-filled binding is never returned.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_upgrade1.xml.
 */
public final class LayoutFragmentUpgrade1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView contentContainer;
    /**
     * bind casts the lookup to SeekBar, so the layout must hold a SeekBar or a subclass under the
     * process id.
     */
    @NonNull
    public final SeekBar process;
    /**
     * rootLayout is a child found by id under the root, not the object getRoot returns; getRoot
     * gives the FrameLayout passed into the constructor.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView submit;
    @NonNull
    public final View upgrade;
    @NonNull
    public final View versionNew;

    @NonNull
    public final TextView versionName;

    @NonNull
    public final TextView versionCode;

    /**
     * Private; the parameter order matches the call at the end of bind, with versionName and
     * versionCode last.
     */
    private LayoutFragmentUpgrade1Binding(@NonNull FrameLayout rootView,
            @NonNull TextView content,
            @NonNull TextView contentContainer,
            @NonNull SeekBar process,
            @NonNull View rootLayout,
            @NonNull TextView submit,
            @NonNull View upgrade,
            @NonNull View versionNew, @NonNull TextView versionName, @NonNull TextView versionCode) {
        this.rootView = rootView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.process = process;
        this.rootLayout = rootLayout;
        this.submit = submit;
        this.upgrade = upgrade;
        this.versionNew = versionNew;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentUpgrade1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentUpgrade1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the FrameLayout root is returned for bind; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.layout_fragment_upgrade1, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUpgrade1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A null lookup breaks past the return to the throw; the block ends in a return, so
        // control leaves it by no other path.
        missingId: {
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

            id = R.id.process;
            SeekBar process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            // Searched among the children of rootView, so this finds the inner root_layout view
            // rather than rootView itself.
            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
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

            id = R.id.version_new;
            View versionNew = ViewBindings.findChildViewById(rootView, id);
            if (versionNew == null) {
                break missingId;
            }

            id = R.id.version_name;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
              break missingId;
            }

            id = R.id.version_code;
            TextView versionCode = ViewBindings.findChildViewById(rootView, id);
            if (versionCode == null) {
              break missingId;
            }

            return new LayoutFragmentUpgrade1Binding((FrameLayout) rootView, content, contentContainer, process, rootLayout, submit, upgrade, versionNew, versionName, versionCode);
        }
        // With version_code the only missing view, eight lookups succeed and the message ends in
        // id/version_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
