/*
 * Holds the 36 required child views of a dialog authorization layout under a FrameLayout root: two
 * CheckBoxes, four ConstraintLayouts, fifteen ImageViews and fifteen TextViews. inflate expands
 * the layout resource and hands its root to bind. bind looks up every id in the same order as the
 * fields and constructor parameters, and leaves id set to the one it is trying. The first id not
 * found breaks out of the block, and a NullPointerException is thrown with that id's resource
 * name. A binding therefore exists only when all 36 views were found. The binding shows nothing,
 * handles no clicks and shares no state; callers work with the fields directly.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Instances come only from bind, reached through either inflate overload or a direct call. No
 * field is reassigned after construction.
 */
public final class LayoutFragmentDialogAlipayAuthorizationBinding implements ViewBinding {
    /**
     * bind casts its argument to FrameLayout, so the dialog layout's top view must be a
     * FrameLayout or bind throws a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The two CheckBoxes are looked up first, so a missing cb_all_info_check is reported before
     * any other absent view.
     */
    @NonNull
    public final CheckBox cbAllInfoCheck;

    @NonNull
    public final CheckBox cbAllWeatherCheck;

    /**
     * Four ConstraintLayout fields, all required. A view with one of these ids that is not a
     * ConstraintLayout fails with a ClassCastException when bind assigns it, not with the
     * missing-view exception.
     */
    @NonNull
    public final ConstraintLayout clAlipayQr;

    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final ConstraintLayout clWeather;

    @NonNull
    public final ImageView ivAllInfoAlipay;

    @NonNull
    public final ImageView ivAllInfoBd;

    @NonNull
    public final ImageView ivAllWeatherAlipay;

    @NonNull
    public final ImageView ivAllWeatherBd;

    /**
     * ivClose and the three ivClose fields below it use distinct ids, so each must exist
     * separately in the layout; one shared close view would not satisfy bind.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCloseAll;

    @NonNull
    public final ImageView ivCloseInfo;

    @NonNull
    public final ImageView ivCloseWeather;

    @NonNull
    public final ImageView ivInfoAlipay;

    @NonNull
    public final ImageView ivInfoBd;

    @NonNull
    public final ImageView ivQrAlipay;

    @NonNull
    public final ImageView ivQrBd;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivWeatherAlipay;

    @NonNull
    public final ImageView ivWeatherBd;

    /**
     * Fifteen TextView fields follow, and bind checks them last. A missing TextView is reported
     * only when every CheckBox, ConstraintLayout and ImageView was found.
     */
    @NonNull
    public final TextView tvAllInfoDesc;

    @NonNull
    public final TextView tvAllWeatherDesc;

    /**
     * The cancel and confirm fields come in All, Info and Weather forms, three ids each, and all
     * six are required.
     */
    @NonNull
    public final TextView tvCancelAll;

    @NonNull
    public final TextView tvCancelInfo;

    @NonNull
    public final TextView tvCancelWeather;

    @NonNull
    public final TextView tvConfirmAll;

    @NonNull
    public final TextView tvConfirmInfo;

    @NonNull
    public final TextView tvConfirmWeather;

    /**
     * tvQrDes1, tvQrDes2 and tvQrDesc are three separate ids, and bind looks them up in that
     * order.
     */
    @NonNull
    public final TextView tvQrDes1;

    @NonNull
    public final TextView tvQrDes2;

    @NonNull
    public final TextView tvQrDesc;

    @NonNull
    public final TextView tvQrTitle;

    @NonNull
    public final TextView tvTitleAll;

    @NonNull
    public final TextView tvTitleInfo;

    @NonNull
    public final TextView tvTitleWeather;

    /**
     * Takes all 36 views positionally. Many parameters share a type, so swapping two arguments of
     * the same type compiles yet binds the wrong views; calls must follow the declared order. Only
     * bind calls this private constructor.
     */
    private LayoutFragmentDialogAlipayAuthorizationBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAllInfoCheck, @NonNull CheckBox cbAllWeatherCheck, @NonNull ConstraintLayout clAlipayQr, @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clWeather, @NonNull ImageView ivAllInfoAlipay, @NonNull ImageView ivAllInfoBd, @NonNull ImageView ivAllWeatherAlipay, @NonNull ImageView ivAllWeatherBd, @NonNull ImageView ivClose, @NonNull ImageView ivCloseAll, @NonNull ImageView ivCloseInfo, @NonNull ImageView ivCloseWeather, @NonNull ImageView ivInfoAlipay, @NonNull ImageView ivInfoBd, @NonNull ImageView ivQrAlipay, @NonNull ImageView ivQrBd, @NonNull ImageView ivQrCode, @NonNull ImageView ivWeatherAlipay, @NonNull ImageView ivWeatherBd, @NonNull TextView tvAllInfoDesc, @NonNull TextView tvAllWeatherDesc, @NonNull TextView tvCancelAll, @NonNull TextView tvCancelInfo, @NonNull TextView tvCancelWeather, @NonNull TextView tvConfirmAll, @NonNull TextView tvConfirmInfo, @NonNull TextView tvConfirmWeather, @NonNull TextView tvQrDes1, @NonNull TextView tvQrDes2, @NonNull TextView tvQrDesc, @NonNull TextView tvQrTitle, @NonNull TextView tvTitleAll, @NonNull TextView tvTitleInfo, @NonNull TextView tvTitleWeather) {
        this.rootView = rootView;
        this.cbAllInfoCheck = cbAllInfoCheck;
        this.cbAllWeatherCheck = cbAllWeatherCheck;
        this.clAlipayQr = clAlipayQr;
        this.clAll = clAll;
        this.clInfo = clInfo;
        this.clWeather = clWeather;
        this.ivAllInfoAlipay = ivAllInfoAlipay;
        this.ivAllInfoBd = ivAllInfoBd;
        this.ivAllWeatherAlipay = ivAllWeatherAlipay;
        this.ivAllWeatherBd = ivAllWeatherBd;
        this.ivClose = ivClose;
        this.ivCloseAll = ivCloseAll;
        this.ivCloseInfo = ivCloseInfo;
        this.ivCloseWeather = ivCloseWeather;
        this.ivInfoAlipay = ivInfoAlipay;
        this.ivInfoBd = ivInfoBd;
        this.ivQrAlipay = ivQrAlipay;
        this.ivQrBd = ivQrBd;
        this.ivQrCode = ivQrCode;
        this.ivWeatherAlipay = ivWeatherAlipay;
        this.ivWeatherBd = ivWeatherBd;
        this.tvAllInfoDesc = tvAllInfoDesc;
        this.tvAllWeatherDesc = tvAllWeatherDesc;
        this.tvCancelAll = tvCancelAll;
        this.tvCancelInfo = tvCancelInfo;
        this.tvCancelWeather = tvCancelWeather;
        this.tvConfirmAll = tvConfirmAll;
        this.tvConfirmInfo = tvConfirmInfo;
        this.tvConfirmWeather = tvConfirmWeather;
        this.tvQrDes1 = tvQrDes1;
        this.tvQrDes2 = tvQrDes2;
        this.tvQrDesc = tvQrDesc;
        this.tvQrTitle = tvQrTitle;
        this.tvTitleAll = tvTitleAll;
        this.tvTitleInfo = tvTitleInfo;
        this.tvTitleWeather = tvTitleWeather;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentDialogAlipayAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root comes back detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentDialogAlipayAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind then casts to
        // FrameLayout.
        View root = inflater.inflate(R.layout.layout_fragment_dialog_alipay_authorization, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is invoked on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentDialogAlipayAuthorizationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // 36 lookups follow in field order. Each sets id before searching, so the first absent id
        // is the one the exception names.
        missingId: {
            id = R.id.cb_all_info_check;
            CheckBox cbAllInfoCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbAllInfoCheck == null) {
                break missingId;
            }

            id = R.id.cb_all_weather_check;
            CheckBox cbAllWeatherCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbAllWeatherCheck == null) {
                break missingId;
            }

            // Example: if both CheckBoxes are found but cl_alipay_qr is absent, the break exits
            // here with id = R.id.cl_alipay_qr, and no later id is checked.
            id = R.id.cl_alipay_qr;
            ConstraintLayout clAlipayQr = ViewBindings.findChildViewById(rootView, id);
            if (clAlipayQr == null) {
                break missingId;
            }

            id = R.id.cl_all;
            ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
            if (clAll == null) {
                break missingId;
            }

            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.cl_weather;
            ConstraintLayout clWeather = ViewBindings.findChildViewById(rootView, id);
            if (clWeather == null) {
                break missingId;
            }

            // From here to iv_weather_bd each result is assigned to an ImageView variable, so the
            // view with that id must be an ImageView or a subclass of it.
            id = R.id.iv_all_info_alipay;
            ImageView ivAllInfoAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAllInfoAlipay == null) {
                break missingId;
            }

            id = R.id.iv_all_info_bd;
            ImageView ivAllInfoBd = ViewBindings.findChildViewById(rootView, id);
            if (ivAllInfoBd == null) {
                break missingId;
            }

            id = R.id.iv_all_weather_alipay;
            ImageView ivAllWeatherAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAllWeatherAlipay == null) {
                break missingId;
            }

            id = R.id.iv_all_weather_bd;
            ImageView ivAllWeatherBd = ViewBindings.findChildViewById(rootView, id);
            if (ivAllWeatherBd == null) {
                break missingId;
            }

            // The four close ids are checked one after another. If more than one is missing,
            // iv_close is reported first, then iv_close_all, and so on.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close_all;
            ImageView ivCloseAll = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAll == null) {
                break missingId;
            }

            id = R.id.iv_close_info;
            ImageView ivCloseInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseInfo == null) {
                break missingId;
            }

            id = R.id.iv_close_weather;
            ImageView ivCloseWeather = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseWeather == null) {
                break missingId;
            }

            id = R.id.iv_info_alipay;
            ImageView ivInfoAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoAlipay == null) {
                break missingId;
            }

            id = R.id.iv_info_bd;
            ImageView ivInfoBd = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBd == null) {
                break missingId;
            }

            id = R.id.iv_qr_alipay;
            ImageView ivQrAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivQrAlipay == null) {
                break missingId;
            }

            id = R.id.iv_qr_bd;
            ImageView ivQrBd = ViewBindings.findChildViewById(rootView, id);
            if (ivQrBd == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_weather_alipay;
            ImageView ivWeatherAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherAlipay == null) {
                break missingId;
            }

            id = R.id.iv_weather_bd;
            ImageView ivWeatherBd = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherBd == null) {
                break missingId;
            }

            // The TextView lookups start here. Reaching this line means all 21 earlier views were
            // found.
            id = R.id.tv_all_info_desc;
            TextView tvAllInfoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAllInfoDesc == null) {
                break missingId;
            }

            id = R.id.tv_all_weather_desc;
            TextView tvAllWeatherDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAllWeatherDesc == null) {
                break missingId;
            }

            id = R.id.tv_cancel_all;
            TextView tvCancelAll = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelAll == null) {
                break missingId;
            }

            id = R.id.tv_cancel_info;
            TextView tvCancelInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelInfo == null) {
                break missingId;
            }

            id = R.id.tv_cancel_weather;
            TextView tvCancelWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelWeather == null) {
                break missingId;
            }

            id = R.id.tv_confirm_all;
            TextView tvConfirmAll = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmAll == null) {
                break missingId;
            }

            id = R.id.tv_confirm_info;
            TextView tvConfirmInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmInfo == null) {
                break missingId;
            }

            id = R.id.tv_confirm_weather;
            TextView tvConfirmWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmWeather == null) {
                break missingId;
            }

            // tv_qr_des_1 is checked before tv_qr_des_2 and tv_qr_desc. If all three are absent,
            // only tv_qr_des_1 appears in the message.
            id = R.id.tv_qr_des_1;
            TextView tvQrDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvQrDes1 == null) {
                break missingId;
            }

            id = R.id.tv_qr_des_2;
            TextView tvQrDes2 = ViewBindings.findChildViewById(rootView, id);
            if (tvQrDes2 == null) {
                break missingId;
            }

            id = R.id.tv_qr_desc;
            TextView tvQrDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvQrDesc == null) {
                break missingId;
            }

            id = R.id.tv_qr_title;
            TextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQrTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_all;
            TextView tvTitleAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAll == null) {
                break missingId;
            }

            id = R.id.tv_title_info;
            TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleInfo == null) {
                break missingId;
            }

            // Last lookup. If only tv_title_weather is absent, 35 lookups succeed and id ends as
            // R.id.tv_title_weather.
            id = R.id.tv_title_weather;
            TextView tvTitleWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWeather == null) {
                break missingId;
            }

            // Reached only when every one of the 36 lookups returned a view. The arguments follow
            // the constructor's parameter order exactly.
            return new LayoutFragmentDialogAlipayAuthorizationBinding((FrameLayout) rootView, cbAllInfoCheck, cbAllWeatherCheck, clAlipayQr, clAll, clInfo, clWeather, ivAllInfoAlipay, ivAllInfoBd, ivAllWeatherAlipay, ivAllWeatherBd, ivClose, ivCloseAll, ivCloseInfo, ivCloseWeather, ivInfoAlipay, ivInfoBd, ivQrAlipay, ivQrBd, ivQrCode, ivWeatherAlipay, ivWeatherBd, tvAllInfoDesc, tvAllWeatherDesc, tvCancelAll, tvCancelInfo, tvCancelWeather, tvConfirmAll, tvConfirmInfo, tvConfirmWeather, tvQrDes1, tvQrDes2, tvQrDesc, tvQrTitle, tvTitleAll, tvTitleInfo, tvTitleWeather);
        }
        // After a break, id still holds the id that failed. getResourceName yields its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown rather than returning a binding with a null field, so callers
        // never receive a partly bound dialog.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
