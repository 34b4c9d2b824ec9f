/*
 * Binds layout_fragment_light_appstore_add: a RelativeLayout root with icon, click_view and qrcode
 * image views and a qrcode_close view. The inflate overloads inflate the layout and call bind.
 * bind looks up the four children in that order and throws a NullPointerException naming the first
 * missing id before the constructor is reached.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentLightAppstoreAddBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;
    public final ImageView clickView;
    public final ImageView qrcode;
    /**
     * Typed as plain View, so the layout may use any view class for qrcode_close without breaking
     * bind.
     */
    public final View qrcodeClose;

    public LayoutFragmentLightAppstoreAddBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull ImageView icon,
                                                  @NonNull ImageView clickView, ImageView qrcode, View qrcodeClose) {
        this.rootView = rootView;
        this.icon = icon;
            this.clickView = clickView;
        this.qrcode = qrcode;
        this.qrcodeClose = qrcodeClose;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLightAppstoreAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate followed by an optional explicit add. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLightAppstoreAddBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run icon, click_view, qrcode, qrcode_close. Only the first missing one is
        // reported.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.click_view;
            ImageView clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.qrcode;
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.qrcode_close;
            View qrcodeClose = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeClose == null) {
                break missingId;
            }

            // ClassCastException if the layout's root is not a RelativeLayout.
            return new LayoutFragmentLightAppstoreAddBinding((RelativeLayout) rootView, icon, clickView, qrcode, qrcodeClose);
        }
        // Turns the missing id into its package:id/name name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
