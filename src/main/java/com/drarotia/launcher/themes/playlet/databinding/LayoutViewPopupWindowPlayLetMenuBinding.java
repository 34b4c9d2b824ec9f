/*
 * Binds layout_view_popup_window_play_let_menu: a ConstraintLayout root holding a menu
 * RecyclerView, a SwitchCompat, a speed RecyclerView and a CompoundButton. Both inflate overloads
 * inflate the layout unattached and pass the root to bind. bind looks up all four children by ID
 * in order and builds the binding only when each is found; otherwise it throws with the first
 * missing ID's resource name.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

@SuppressWarnings("unused")
public final class LayoutViewPopupWindowPlayLetMenuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public final RecyclerView menuList;

    public final SwitchCompat switchCompat;

    /**
     * rvSpeed and scAutoPlayNext lack NonNull annotations, yet bind rejects a layout missing
     * either. Bindings made by bind therefore always hold both.
     */
    public final RecyclerView rvSpeed;

    /**
     * Typed as CompoundButton, so the view under sc_auto_play_next may be any CompoundButton
     * subclass; any other type fails the cast in bind.
     */
    public final CompoundButton scAutoPlayNext;

    /**
     * Stores the five views with no checks; only bind verifies that they exist.
     */
    public LayoutViewPopupWindowPlayLetMenuBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView menuList, @NonNull SwitchCompat switchCompat, RecyclerView rvSpeed, CompoundButton scAutoPlayNext) {
        this.root = root;
    
    
    this.menuList = menuList;

    
    this.switchCompat = switchCompat;

    
    this.rvSpeed = rvSpeed;

    
    this.scAutoPlayNext = scAutoPlayNext;
}

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }


    @NonNull

    public static LayoutViewPopupWindowPlayLetMenuBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static LayoutViewPopupWindowPlayLetMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    // Inflated with attachToParent false so that addView below controls attaching. That step needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_popup_window_play_let_menu, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static LayoutViewPopupWindowPlayLetMenuBinding bind(@NonNull View rootView) {

    
    // id holds the view being looked up, so the exception names the one that is missing.

    
    int id;

    
    missingId: {

    
    
    id = R.id.menu_list;

    
    
    RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);

    
    
    if (menuList == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.switch_compat;

    
    
    SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);

    
    
    if (switchCompat == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.rv_speed;

    
    
    RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);

    
    
    if (rvSpeed == null) {

    
    
        break missingId;

    
    
    }


    
    
    // The last of four lookups; reaching it means menu_list, switch_compat and rv_speed were all
    // found.
    id = R.id.sc_auto_play_next;

    
    
    CompoundButton scAutoPlayNext = ViewBindings.findChildViewById(rootView, id);

    
    
    if (scAutoPlayNext == null) {

    
    
        break missingId;

    
    
    }


    
    
    return new LayoutViewPopupWindowPlayLetMenuBinding((ConstraintLayout) rootView, menuList, switchCompat, rvSpeed, scAutoPlayNext);

    
    }

    
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
