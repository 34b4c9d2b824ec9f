package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The ConstraintLayout given as root is returned unchanged by getRoot for the lifetime of this
 * binding, since the field is final.
 */
@SuppressWarnings("unused")
public final class LayoutViewPopupWindowPlayLetMenuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public LayoutViewPopupWindowPlayLetMenuBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView menuList, @NonNull SwitchCompat switchCompat) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
