/*
 * A FrameLayout root holding a Banner, built by inflate and handed to bind. bind finds the Banner
 * by id and throws with its resource name when it is absent; with a private constructor, bind is
 * the only way to get an instance.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.youth.banner.Banner;

/**
 * The app detail's picture preview: its root and the banner of pictures.
 */
public final class LayoutDialogDetailPicPrewviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner banner;

    private LayoutDialogDetailPicPrewviewBinding(@NonNull FrameLayout rootView, @NonNull Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    /**
     * Returns FrameLayout rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogDetailPicPrewviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogDetailPicPrewviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps the FrameLayout as the returned view; addView follows
        // only when asked and requires parent.
        View root = inflater.inflate(R.layout.layout_dialog_detail_pic_prewview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only R.id.banner is searched, so a failure always reports the banner id; a root of any other
     * class fails the FrameLayout cast.
     */
    @NonNull
    public static LayoutDialogDetailPicPrewviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            return new LayoutDialogDetailPicPrewviewBinding((FrameLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
