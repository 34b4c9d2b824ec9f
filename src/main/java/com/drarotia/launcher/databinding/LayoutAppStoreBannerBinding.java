/*
 * Holds the views of an app store banner: a banner image, app icon, app name and download button.
 * inflate builds the layout, and bind finds the four views by id under the root. The first missing
 * view stops the search with a NullPointerException naming it. The binding is created only once
 * all four are found, and its fields are fixed from then on.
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
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

/**
 * Binding for layout/layout_app_store_banner.xml.
 */
public final class LayoutAppStoreBannerBinding implements ViewBinding {
    /**
     * The banner's top view; bind casts it to FrameLayout before storing it here.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appName;
    /**
     * A custom button type. The generic lookup result is cast to it on assignment, so a view with
     * this id but another class throws ClassCastException.
     */
    @NonNull
    public final AppDownloadButton appDownload;

    /**
     * Private, so bind is the only way to build one, and every argument has passed a null check.
     */
    private LayoutAppStoreBannerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bannerImage,
            @NonNull ImageView appIcon,
            @NonNull TextView appName,
            @NonNull AppDownloadButton appDownload) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appDownload = appDownload;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so nothing is attached and the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppStoreBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root itself, and parent only provides layout
        // params. Attaching is done separately so bind still gets that root.
        View root = inflater.inflate(R.layout.layout_app_store_banner, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppStoreBannerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookup order is banner_image, app_icon, app_name, app_download; a null result jumps past
        // the return to the error below.
        missingId: {
            id = R.id.banner_image;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.app_download;
            AppDownloadButton appDownload = ViewBindings.findChildViewById(rootView, id);
            if (appDownload == null) {
                break missingId;
            }

            // The root must be a FrameLayout here, or the cast throws ClassCastException.
            return new LayoutAppStoreBannerBinding((FrameLayout) rootView, bannerImage, appIcon, appName, appDownload);
        }
        // Resolves the id of the first missing view to its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
