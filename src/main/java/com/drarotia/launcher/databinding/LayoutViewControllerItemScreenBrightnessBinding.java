/*
 * Binds layout_view_controller_item_screen_brightness, a ConstraintLayout root holding one
 * required SlideView named slider. It offers only the three-argument inflate, so callers must
 * always give a parent and say whether to attach. bind then looks up slider and throws if it is
 * absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

import com.drarotia.launcher.main.controller.widgets.SlideView;

public final class LayoutViewControllerItemScreenBrightnessBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final SlideView slider;

    public LayoutViewControllerItemScreenBrightnessBinding(ConstraintLayout rootLayout,
                                                           SlideView slider) {
        this.rootLayout = rootLayout;
        this.slider = slider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutViewControllerItemScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then optionally added to parent, so bind always
        // receives the item root and never the container.
        View root = inflater.inflate(R.layout.layout_view_controller_item_screen_brightness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewControllerItemScreenBrightnessBinding bind(@NonNull View rootView) {
        // With a single required child, no labeled block is needed: the id is fixed up front and
        // the failure branch can name it directly.
        int id = R.id.slider;
        SlideView slider = ViewBindings.findChildViewById(rootView, id);
        if (slider == null) {
            // Produces a message such as "Missing required view with ID: <package>:id/slider".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Both the root cast and the slider assignment rely on the layout declaring a
        // ConstraintLayout and a SlideView. Other types raise ClassCastException.
        return new LayoutViewControllerItemScreenBrightnessBinding((ConstraintLayout) rootView, slider);
    }
}
