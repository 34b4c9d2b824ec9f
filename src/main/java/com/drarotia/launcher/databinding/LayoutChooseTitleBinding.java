/*
 * Binds the two child views of the choose-title layout, an ImageView and a TextView, to final
 * fields. inflate adds the layout's content straight into a required parent and then binds that
 * parent, so getRoot returns the parent rather than a new root; bind can also be called alone on
 * any view that already holds both children.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_choose_title.xml.
 */
public final class LayoutChooseTitleBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final TextView tvTitle;

    private LayoutChooseTitleBinding(@NonNull View rootView,
            @NonNull ImageView imgBg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChooseTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is mandatory here because the content is attached to it and the parent itself
        // becomes the binding root, so a null parent fails at once with a NullPointerException
        // naming it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_choose_title, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutChooseTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutChooseTitleBinding(rootView, imgBg, tvTitle);
        }
        // Reached only when a lookup returned null; id still holds that lookup's id, and views
        // checked after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
