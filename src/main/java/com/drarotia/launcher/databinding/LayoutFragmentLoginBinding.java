/*
 * Wraps layout_fragment_login, whose FrameLayout root holds fourteen required descendants. These
 * are two FrameLayout containers, a QR code image with its tip, fail and flush views, the name,
 * edit and icon views, logout and log report views, and the VIP title, renewal and icon views.
 * inflate reads the layout, adds it to a parent only on request, and hands it to bind. bind looks
 * up each id in a fixed order and either builds the binding or throws an exception naming the
 * first id it could not find.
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

/**
 * Binding for layout/layout_fragment_login.xml.
 */
public final class LayoutFragmentLoginBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView edit;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View logReport;
    /**
     * Found by id login_container; loginUnContainer below is a separate FrameLayout found by
     * login_un_container, and both must exist.
     */
    @NonNull
    public final FrameLayout loginContainer;
    @NonNull
    public final FrameLayout loginUnContainer;
    @NonNull
    public final View logout;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView qrcode;
    /**
     * qrcodeFail and qrcodeFlush are typed as plain View, so only View methods apply without a
     * cast.
     */
    @NonNull
    public final View qrcodeFail;
    @NonNull
    public final View qrcodeFlush;
    @NonNull
    public final TextView qrcodeTip;
    @NonNull
    public final TextView tvVipRenewal;
    @NonNull
    public final TextView tvVipTitle;
    @NonNull
    public final ImageView vipIcon;

    /**
     * Private, so bind is the only way to build an instance, and only after all fourteen lookups
     * succeed.
     */
    private LayoutFragmentLoginBinding(@NonNull FrameLayout rootView,
            @NonNull TextView edit,
            @NonNull ImageView icon,
            @NonNull View logReport,
            @NonNull FrameLayout loginContainer,
            @NonNull FrameLayout loginUnContainer,
            @NonNull View logout,
            @NonNull TextView name,
            @NonNull ImageView qrcode,
            @NonNull View qrcodeFail,
            @NonNull View qrcodeFlush,
            @NonNull TextView qrcodeTip,
            @NonNull TextView tvVipRenewal,
            @NonNull TextView tvVipTitle,
            @NonNull ImageView vipIcon) {
        this.rootView = rootView;
        this.edit = edit;
        this.icon = icon;
        this.logReport = logReport;
        this.loginContainer = loginContainer;
        this.loginUnContainer = loginUnContainer;
        this.logout = logout;
        this.name = name;
        this.qrcode = qrcode;
        this.qrcodeFail = qrcodeFail;
        this.qrcodeFlush = qrcodeFlush;
        this.qrcodeTip = qrcodeTip;
        this.tvVipRenewal = tvVipRenewal;
        this.tvVipTitle = tvVipTitle;
        this.vipIcon = vipIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root's layout_ attributes are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true; the parent is used for layout
        // parameters and the add is done separately below.
        View root = inflater.inflate(R.layout.layout_fragment_login, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; calling with attachToParent true and parent null throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Fourteen lookups run from edit to vip_icon; if, say, qrcode_tip is absent, the block
        // breaks there with id equal to R.id.qrcode_tip, and the three views after it are never
        // searched.
        missingId: {
            id = R.id.edit;
            TextView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.log_report;
            View logReport = ViewBindings.findChildViewById(rootView, id);
            if (logReport == null) {
                break missingId;
            }

            id = R.id.login_container;
            // Assigned to a FrameLayout variable, so a view with this id but of another class
            // throws ClassCastException rather than taking the missing-view path.
            FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginContainer == null) {
                break missingId;
            }

            id = R.id.login_un_container;
            FrameLayout loginUnContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginUnContainer == null) {
                break missingId;
            }

            id = R.id.logout;
            View logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.qrcode;
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.qrcode_fail;
            View qrcodeFail = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeFail == null) {
                break missingId;
            }

            id = R.id.qrcode_flush;
            View qrcodeFlush = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeFlush == null) {
                break missingId;
            }

            id = R.id.qrcode_tip;
            TextView qrcodeTip = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeTip == null) {
                break missingId;
            }

            id = R.id.tv_vip_renewal;
            TextView tvVipRenewal = ViewBindings.findChildViewById(rootView, id);
            if (tvVipRenewal == null) {
                break missingId;
            }

            id = R.id.tv_vip_title;
            TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTitle == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutFragmentLoginBinding((FrameLayout) rootView, edit, icon, logReport, loginContainer, loginUnContainer, logout, name, qrcode, qrcodeFail, qrcodeFlush, qrcodeTip, tvVipRenewal, tvVipTitle, vipIcon);
        }
        // Converts the id to its resource name, of the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
