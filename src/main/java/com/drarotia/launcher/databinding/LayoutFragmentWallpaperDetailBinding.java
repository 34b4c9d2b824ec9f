/*
 * Holds final, typed references to the root and eighteen child views of the layout it inflates,
 * including a CommonLoadLayout, a RecyclerView, several image and text views and a FrameLayout
 * named centerLayout. inflate builds the tree from the layout resource and passes its root to
 * bind, which looks the eighteen ids up in a fixed order ending with center_layout, and either
 * returns an instance with every field non-null or throws NullPointerException naming the first id
 * not found. Only bind reaches the private constructor.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.widgets.CommonLoadLayout;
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

/**
 * Binding for layout/layout_fragment_wallpaper_detail.xml.
 */
public final class LayoutFragmentWallpaperDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot and cast to FrameLayout in bind once every lookup succeeded.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView author;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView buy;
    @NonNull
    public final View buyAgain;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final CommonLoadLayout load;
    @NonNull
    public final View middleApply;
    @NonNull
    public final View normalGroup;
    @NonNull
    public final View payGroup;
    @NonNull
    public final TextView payPrice;
    @NonNull
    public final RecyclerView priceRlv;
    /**
     * Found by the root_layout id below the root, so it is a child view and not the object getRoot
     * returns.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView themeTitle;
    @NonNull
    public final TextView topic;
    @NonNull
    public final TextView tryUse;
    @NonNull
    public final TextView useNumber;

    /**
     * Declared apart from the others but set like them; bind resolves it last and the constructor
     * takes it as the final argument.
     */
    @NonNull
    public final FrameLayout centerLayout;

    /**
     * Private, so bind is the only caller; argument order matches the order of lookups in bind.
     */
    private LayoutFragmentWallpaperDetailBinding(@NonNull FrameLayout rootView,
            @NonNull TextView author,
            @NonNull ImageView avatar,
            @NonNull TextView buy,
            @NonNull View buyAgain,
            @NonNull ImageView icon,
            @NonNull ImageView ivQrcode,
            @NonNull CommonLoadLayout load,
            @NonNull View middleApply,
            @NonNull View normalGroup,
            @NonNull View payGroup,
            @NonNull TextView payPrice,
            @NonNull RecyclerView priceRlv,
            @NonNull View rootLayout,
            @NonNull TextView themeTitle,
            @NonNull TextView topic,
            @NonNull TextView tryUse,
            @NonNull TextView useNumber, @NonNull FrameLayout centerLayout) {
        this.rootView = rootView;
        this.author = author;
        this.avatar = avatar;
        this.buy = buy;
        this.buyAgain = buyAgain;
        this.icon = icon;
        this.ivQrcode = ivQrcode;
        this.load = load;
        this.middleApply = middleApply;
        this.normalGroup = normalGroup;
        this.payGroup = payGroup;
        this.payPrice = payPrice;
        this.priceRlv = priceRlv;
        this.rootLayout = rootLayout;
        this.themeTitle = themeTitle;
        this.topic = topic;
        this.tryUse = tryUse;
        this.useNumber = useNumber;
        this.centerLayout = centerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView because an attaching inflate would return parent instead of
        // the layout root that bind needs; parent still shapes the root's layout params.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.author;
            // Each lookup assigns to its declared type, so a view of an unrelated class under the
            // id throws ClassCastException at once instead of being reported as missing.
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.buy;
            TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.buy_again;
            // View-typed fields like buyAgain accept any view class under their id.
            View buyAgain = ViewBindings.findChildViewById(rootView, id);
            if (buyAgain == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.load;
            // load has to be a CommonLoadLayout or subclass for the assignment to pass.
            CommonLoadLayout load = ViewBindings.findChildViewById(rootView, id);
            if (load == null) {
                break missingId;
            }

            id = R.id.middle_apply;
            View middleApply = ViewBindings.findChildViewById(rootView, id);
            if (middleApply == null) {
                break missingId;
            }

            id = R.id.normal_group;
            View normalGroup = ViewBindings.findChildViewById(rootView, id);
            if (normalGroup == null) {
                break missingId;
            }

            id = R.id.pay_group;
            View payGroup = ViewBindings.findChildViewById(rootView, id);
            if (payGroup == null) {
                break missingId;
            }

            id = R.id.pay_price;
            TextView payPrice = ViewBindings.findChildViewById(rootView, id);
            if (payPrice == null) {
                break missingId;
            }

            id = R.id.price_rlv;
            // price_rlv must be a RecyclerView or subclass.
            RecyclerView priceRlv = ViewBindings.findChildViewById(rootView, id);
            if (priceRlv == null) {
                break missingId;
            }

            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.theme_title;
            TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
            if (themeTitle == null) {
                break missingId;
            }

            id = R.id.topic;
            TextView topic = ViewBindings.findChildViewById(rootView, id);
            if (topic == null) {
                break missingId;
            }

            id = R.id.try_use;
            TextView tryUse = ViewBindings.findChildViewById(rootView, id);
            if (tryUse == null) {
                break missingId;
            }

            id = R.id.use_number;
            TextView useNumber = ViewBindings.findChildViewById(rootView, id);
            if (useNumber == null) {
                break missingId;
            }

            id = R.id.center_layout;
            // Checked after all seventeen other ids, so a missing center_layout is named only when
            // everything before it resolved; its view must be a FrameLayout or subclass.
            FrameLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
              break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root cast to FrameLayout is
            // the last step.
            return new LayoutFragmentWallpaperDetailBinding((FrameLayout) rootView, author, avatar, buy, buyAgain, icon, ivQrcode, load, middleApply, normalGroup, payGroup, payPrice, priceRlv, rootLayout, themeTitle, topic, tryUse, useNumber, centerLayout);
        }
        // Runs only after a break, with id holding the failed lookup; if both author and
        // use_number are missing, author is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
