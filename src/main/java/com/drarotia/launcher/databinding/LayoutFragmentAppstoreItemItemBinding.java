package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

/**
 * Binding for layout/layout_fragment_appstore_item_item.xml.
 */
public final class LayoutFragmentAppstoreItemItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView content;
    @NonNull
    public final TextView contentContainer;
    @NonNull
    public final AppDownloadButton download;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View line;
    @NonNull
    public final CommonLoadLayout loadContainer;
    @NonNull
    public final View loading;
    @NonNull
    public final View menu;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView version;

    private LayoutFragmentAppstoreItemItemBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content,
            @NonNull TextView contentContainer,
            @NonNull AppDownloadButton download,
            @NonNull ImageView icon,
            @NonNull View line,
            @NonNull CommonLoadLayout loadContainer,
            @NonNull View loading,
            @NonNull View menu,
            @NonNull TextView size,
            @NonNull TextView title,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.download = download;
        this.icon = icon;
        this.line = line;
        this.loadContainer = loadContainer;
        this.loading = loading;
        this.menu = menu;
        this.size = size;
        this.title = title;
        this.version = version;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_appstore_item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppstoreItemItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_container;
            TextView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.download;
            AppDownloadButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.load_container;
            CommonLoadLayout loadContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadContainer == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.menu;
            View menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            return new LayoutFragmentAppstoreItemItemBinding((FrameLayout) rootView, content, contentContainer, download, icon, line, loadContainer, loading, menu, size, title, version);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
