package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_selector_float_news_view.xml.
 */
public final class LayoutSelectorFloatNewsViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutSelectorFloatNewsViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectorFloatNewsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_selector_float_news_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutSelectorFloatNewsViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutSelectorFloatNewsViewBinding(rootView);
    }
}
