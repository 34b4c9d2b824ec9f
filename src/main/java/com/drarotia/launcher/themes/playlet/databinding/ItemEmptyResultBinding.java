/*
 * Wraps the item_empty_result layout, whose ConstraintLayout root has no children looked up by ID.
 * Both inflate overloads inflate the layout unattached and pass the root to bind, which only
 * null-checks it and casts it.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

@SuppressWarnings("unused")
public final class ItemEmptyResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public ItemEmptyResultBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }


    @NonNull

    public static ItemEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static ItemEmptyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    // Inflating with attachToParent false means the parent only supplies layout params. The
    // addView step below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_result, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static ItemEmptyResultBinding bind(@NonNull View rootView) {

    
    if (rootView == null) {

    
    
    throw new NullPointerException("rootView");

    
    }

    
    // The cast throws ClassCastException when the root view is not a ConstraintLayout.
    return new ItemEmptyResultBinding((ConstraintLayout) rootView);

    }
}
