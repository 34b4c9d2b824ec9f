/*
 * Creates or wraps one view tree rooted at a ConstraintLayout and exposes a background image plus
 * date, tvHuangLi and week text views as final fields. The two inflate overloads both finish in
 * bind, which searches for each child id in a fixed order and returns a binding only when every
 * one is found. A missing child ends the search and raises a NullPointerException whose message
 * names that child's resource; the binding itself only stores references.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_utab_pro_element_calendar3201.xml.
 */
public final class LayoutUTabProElementCalendar3201Binding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, while the child views are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvHuangLi;
    @NonNull
    public final TextView tvWeek;

    public LayoutUTabProElementCalendar3201Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg,
            @NonNull TextView tvDate,
            @NonNull TextView tvHuangLi,
            @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvDate = tvDate;
        this.tvHuangLi = tvHuangLi;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUTabProElementCalendar3201Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to add the returned root to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUTabProElementCalendar3201Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so the explicit addView below controls it; parent, when
        // given, only supplies layout params, and attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.layout_utab_pro_element_calendar3201, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUTabProElementCalendar3201Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // Four lookups run in this order: iv_bg, tv_date, tv_huang_li, tv_week. If tv_huang_li
            // is absent, the break leaves id at R.id.tv_huang_li and tv_week is not searched.
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_huang_li;
            TextView tvHuangLi = ViewBindings.findChildViewById(rootView, id);
            if (tvHuangLi == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // Reached only when all four children exist; the root must also be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new LayoutUTabProElementCalendar3201Binding((ConstraintLayout) rootView, ivBg, tvDate, tvHuangLi, tvWeek);
        }
        // Converts the failing id into its resource name so the thrown message names the exact
        // child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
