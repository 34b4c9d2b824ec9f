/*
 * Gives typed access to the seven views of the view_radio_play_old layout, whose root is a
 * FrameLayout, through public final fields named after their ids. The inflate overloads create
 * that layout and pass its root to bind, and bind can also wrap a hierarchy inflated elsewhere.
 * Lookups run in the order iv_radio_collect, iv_radio_cover, iv_radio_next, iv_radio_play,
 * iv_radio_pre, tv_radio_des, tv_radio_title. The first one that fails stops the rest and ends in
 * an exception naming it.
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
 * Binding for layout/view_radio_play_old.xml.
 */
public final class ViewRadioPlayOldBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivRadioCollect;
    @NonNull
    public final ImageView ivRadioCover;
    @NonNull
    public final ImageView ivRadioNext;
    @NonNull
    public final ImageView ivRadioPlay;
    @NonNull
    public final ImageView ivRadioPre;
    @NonNull
    public final TextView tvRadioDes;
    @NonNull
    public final TextView tvRadioTitle;

    private ViewRadioPlayOldBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivRadioCollect,
            @NonNull ImageView ivRadioCover,
            @NonNull ImageView ivRadioNext,
            @NonNull ImageView ivRadioPlay,
            @NonNull ImageView ivRadioPre,
            @NonNull TextView tvRadioDes,
            @NonNull TextView tvRadioTitle) {
        this.rootView = rootView;
        this.ivRadioCollect = ivRadioCollect;
        this.ivRadioCover = ivRadioCover;
        this.ivRadioNext = ivRadioNext;
        this.ivRadioPlay = ivRadioPlay;
        this.ivRadioPre = ivRadioPre;
        this.tvRadioDes = tvRadioDes;
        this.tvRadioTitle = tvRadioTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRadioPlayOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRadioPlayOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same tree as
        // attaching directly. It also keeps the inflated view as the value passed to bind, where a
        // direct attach would return the parent instead.
        View root = inflater.inflate(R.layout.view_radio_play_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRadioPlayOldBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups search the children of rootView, not rootView itself. A root that is not a
        // ViewGroup finds nothing, so the first id, iv_radio_collect, is reported missing.
        missingId: {
            id = R.id.iv_radio_collect;
            ImageView ivRadioCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioCollect == null) {
                break missingId;
            }

            id = R.id.iv_radio_cover;
            ImageView ivRadioCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioCover == null) {
                break missingId;
            }

            id = R.id.iv_radio_next;
            ImageView ivRadioNext = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioNext == null) {
                break missingId;
            }

            id = R.id.iv_radio_play;
            ImageView ivRadioPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioPlay == null) {
                break missingId;
            }

            id = R.id.iv_radio_pre;
            ImageView ivRadioPre = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioPre == null) {
                break missingId;
            }

            id = R.id.tv_radio_des;
            TextView tvRadioDes = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioDes == null) {
                break missingId;
            }

            id = R.id.tv_radio_title;
            TextView tvRadioTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioTitle == null) {
                break missingId;
            }

            // The cast to FrameLayout throws ClassCastException if the root is another kind of
            // ViewGroup that happens to hold all seven ids.
            return new ViewRadioPlayOldBinding((FrameLayout) rootView, ivRadioCollect, ivRadioCover, ivRadioNext, ivRadioPlay, ivRadioPre, tvRadioDes, tvRadioTitle);
        }
        // getResourceName turns the int id into its package:type/name form, so the message shows a
        // resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
