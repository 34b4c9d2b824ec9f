/*
 * Binds the layout_fragment_wallpaper_upload tree: a FrameLayout root with fourteen looked-up
 * children, namely images, text views, three LinearLayouts and three views typed only as View.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order. It builds the
 * binding only when all are present and otherwise throws naming the first id missing. The
 * constructor stores the views in final fields, and getRoot returns the FrameLayout.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentWallpaperUploadBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView label;
    public final ImageView previewImage;
    public final LinearLayout uploadLayout;
    public final LinearLayout emptyLayout;
    public final TextView hintText;
    public final ImageView closeImg;
    public final TextView contentRoot;
    public final TextView ip;
    public final ImageView qrcode;
    public final View qrcodeGetWrap;
    public final View qrcodeShowWrap;
    public final View selectWallpaper;


    /**
     * Parameters come in lookup order, not field order. A caller passing views directly must keep
     * previewImage second and label fourth.
     */
    public LayoutFragmentWallpaperUploadBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView previewImage,
            @NonNull LinearLayout uploadLayout,
            @NonNull TextView label,
            @NonNull ImageView imageView,
            @NonNull LinearLayout emptyLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView hintText, ImageView closeImg, TextView contentRoot, TextView ip, ImageView qrcode, View qrcodeGetWrap, View qrcodeShowWrap, View selectWallpaper) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
            this.previewImage = previewImage;
        this.uploadLayout = uploadLayout;
        this.emptyLayout = emptyLayout;
        this.hintText = hintText;
        this.closeImg = closeImg;
        this.contentRoot = contentRoot;
        this.ip = ip;
        this.qrcode = qrcode;
        this.qrcodeGetWrap = qrcodeGetWrap;
        this.qrcodeShowWrap = qrcodeShowWrap;
        this.selectWallpaper = selectWallpaper;
}

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutFragmentWallpaperUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is given only so the inflater can generate layout params. Attaching happens
        // through addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperUploadBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The labelled block lets any null lookup jump straight to the error path below, skipping
        // the remaining lookups and the constructor.
        missingId: {
            id = R.id.preview_image;
            // findChildViewById searches the root's descendants, so an id set on the root itself
            // is not matched.
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.upload_layout;
            LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayout == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.close_img;
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.content_root;
            TextView contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.ip;
            TextView ip = ViewBindings.findChildViewById(rootView, id);
            if (ip == null) {
                break missingId;
            }

            // The generic lookup casts its result at this assignment, so a view of another type
            // under this id fails with a ClassCastException.
            id = R.id.qrcode;
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.qrcode_get_wrap;
            View qrcodeGetWrap = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeGetWrap == null) {
                break missingId;
            }

            id = R.id.qrcode_show_wrap;
            View qrcodeShowWrap = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeShowWrap == null) {
                break missingId;
            }

            id = R.id.select_wallpaper;
            View selectWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (selectWallpaper == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all fourteen children were found. A
            // different root type throws a ClassCastException here.
            return new LayoutFragmentWallpaperUploadBinding((FrameLayout) rootView, previewImage, uploadLayout, label, imageView, emptyLayout, contentLayout, hintText, closeImg, contentRoot, ip, qrcode, qrcodeGetWrap, qrcodeShowWrap, selectWallpaper);
        }
        // Example: a layout lacking select_wallpaper passes the first thirteen checks. id is then
        // R.id.select_wallpaper, and the message ends in id/select_wallpaper.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
