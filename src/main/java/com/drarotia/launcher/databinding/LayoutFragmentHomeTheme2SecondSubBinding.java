/*
 * Binds a layout whose root is a NestedScrollableHost wrapping one AutofitGridRecyclerView. The
 * constructor is private, so instances come only from bind, reached directly or through either
 * inflate overload. bind throws a NullPointerException naming recycler_view when that child is
 * missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_home_theme2_second_sub.xml.
 */
public final class LayoutFragmentHomeTheme2SecondSubBinding implements ViewBinding {
    /**
     * Private, unlike recyclerView; callers reach the root only through getRoot.
     */
    @NonNull
    private final NestedScrollableHost rootView;
    @NonNull
    public final AutofitGridRecyclerView recyclerView;

    /**
     * Private, so every instance passes through bind's null checks and cast.
     */
    private LayoutFragmentHomeTheme2SecondSubBinding(@NonNull NestedScrollableHost rootView,
            @NonNull AutofitGridRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Covariant return: callers receive the NestedScrollableHost itself without a cast.
     */
    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeTheme2SecondSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeTheme2SecondSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate; the parent, when given, only shapes layout parameters until the
        // explicit add. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme2_second_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentHomeTheme2SecondSubBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // recycler_view is the only lookup, so a break always means that view was absent.
        missingId: {
            id = R.id.recycler_view;
            AutofitGridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the inflated root is not a
            // NestedScrollableHost.
            return new LayoutFragmentHomeTheme2SecondSubBinding((NestedScrollableHost) rootView, recyclerView);
        }
        // Builds the resource name of the missing id for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
