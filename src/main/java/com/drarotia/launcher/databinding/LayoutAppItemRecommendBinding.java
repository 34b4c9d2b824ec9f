/*
 * Gives typed access to the views of one recommended-app row: icon, title, score, version, file
 * size, download button and a line view. inflate builds the row layout and hands its root to bind,
 * which finds each view by id in a fixed order. The first view that is absent stops the search and
 * raises NullPointerException with that view's resource name. A binding is only built once all
 * seven views are found, and its fields never change afterwards.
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
import com.drarotia.launcher.main.appdetail.widgets.AppDetailScoreView;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

/**
 * Binding for layout/layout_app_item_recommend.xml.
 */
public final class LayoutAppItemRecommendBinding implements ViewBinding {
    /**
     * The row's top view; bind casts it to FrameLayout, and getRoot returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView title;
    /**
     * A custom view type. The lookup's generic result is cast to it when assigned, so a view with
     * this id but another class throws ClassCastException in bind.
     */
    @NonNull
    public final AppDetailScoreView score;
    @NonNull
    public final TextView version;
    @NonNull
    public final TextView fileSize;
    @NonNull
    public final AppDownloadButton appDownload;
    @NonNull
    public final View line;

    /**
     * Private, so bind is the only way to build one, and no argument can be null.
     */
    private LayoutAppItemRecommendBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView appIcon,
            @NonNull TextView title,
            @NonNull AppDetailScoreView score,
            @NonNull TextView version,
            @NonNull TextView fileSize,
            @NonNull AppDownloadButton appDownload,
            @NonNull View line) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.title = title;
        this.score = score;
        this.version = version;
        this.fileSize = fileSize;
        this.appDownload = appDownload;
        this.line = line;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row with no parent, so the root's layout attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build the root's layout params; false keeps
        // the returned view the row root rather than parent.
        View root = inflater.inflate(R.layout.layout_app_item_recommend, parent, false);
        // Calling with true and a null parent makes addView run on null and throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppItemRecommendBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The search stops at the first null, in the order app_icon, title, score, version,
        // file_size, app_download, line. If both score and line were absent, only score would be
        // reported.
        missingId: {
            id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.score;
            AppDetailScoreView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.app_download;
            AppDownloadButton appDownload = ViewBindings.findChildViewById(rootView, id);
            if (appDownload == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The FrameLayout cast fails with ClassCastException if the layout's root is some
            // other view type.
            return new LayoutAppItemRecommendBinding((FrameLayout) rootView, appIcon, title, score, version, fileSize, appDownload, line);
        }
        // Converts the saved id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
