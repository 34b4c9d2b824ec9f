/*
 * Gives typed access to the ConstraintLayout root and twenty-four child views of one layout
 * resource. inflate builds the view tree from the resource and hands its root to bind. bind finds
 * each required child by id, stops at the first one that is absent and throws a
 * NullPointerException naming it; otherwise it passes the root and all children to the
 * constructor. The resulting object only holds references, so it stays valid only as long as the
 * view tree it was built from.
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
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.HorizontalMapProcessBar;

/**
 * Binding for layout/layout_u_tab_pro_element_map_5_3_01.xml.
 */
public final class LayoutUTabProElementMap5301Binding implements ViewBinding {
    /**
     * Private here, unlike the child fields, so outside code reaches the root only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The three group fields are typed as plain View. Only View methods apply to them without a
     * cast.
     */
    @NonNull
    public final View groupDefault;
    @NonNull
    public final View groupNavigation;
    @NonNull
    public final View groupSelected;
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivCompany;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivOrientation;
    /**
     * Declared as the map module's bar class. If the layout places another view type under
     * progress_bar, the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HorizontalMapProcessBar progressBar;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvDefaultHint1;
    @NonNull
    public final TextView tvDefaultHint2;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDirection;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDistanceUnit;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvSegmentDistance;
    @NonNull
    public final TextView tvSegmentUnit;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the root and children in the order bind finds them. Nothing here checks for null; the
     * NonNull marks serve static analysis only.
     */
    public LayoutUTabProElementMap5301Binding(@NonNull ConstraintLayout rootView,
            @NonNull View groupDefault,
            @NonNull View groupNavigation,
            @NonNull View groupSelected,
            @NonNull ImageView ivAppIcon,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivBg,
            @NonNull ImageView ivCompany,
            @NonNull ImageView ivFlag,
            @NonNull ImageView ivHome,
            @NonNull ImageView ivIcon,
            @NonNull ImageView ivOrientation,
            @NonNull HorizontalMapProcessBar progressBar,
            @NonNull TextView tvAppName,
            @NonNull TextView tvCompany,
            @NonNull TextView tvDefaultHint1,
            @NonNull TextView tvDefaultHint2,
            @NonNull TextView tvDescription,
            @NonNull TextView tvDirection,
            @NonNull TextView tvDistance,
            @NonNull TextView tvDistanceUnit,
            @NonNull TextView tvHome,
            @NonNull TextView tvSegmentDistance,
            @NonNull TextView tvSegmentUnit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.groupDefault = groupDefault;
        this.groupNavigation = groupNavigation;
        this.groupSelected = groupSelected;
        this.ivAppIcon = ivAppIcon;
        this.ivArrow = ivArrow;
        this.ivBg = ivBg;
        this.ivCompany = ivCompany;
        this.ivFlag = ivFlag;
        this.ivHome = ivHome;
        this.ivIcon = ivIcon;
        this.ivOrientation = ivOrientation;
        this.progressBar = progressBar;
        this.tvAppName = tvAppName;
        this.tvCompany = tvCompany;
        this.tvDefaultHint1 = tvDefaultHint1;
        this.tvDefaultHint2 = tvDefaultHint2;
        this.tvDescription = tvDescription;
        this.tvDirection = tvDirection;
        this.tvDistance = tvDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvHome = tvHome;
        this.tvSegmentDistance = tvSegmentDistance;
        this.tvSegmentUnit = tvSegmentUnit;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the ConstraintLayout that was passed to the constructor, never a parent container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is left unattached for
     * the caller to place.
     */
    @NonNull
    public static LayoutUTabProElementMap5301Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUTabProElementMap5301Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout's root, which is what bind must
        // receive; with true, inflate would return the parent. The parent, if any, still
        // determines the root's layout params.
        View root = inflater.inflate(R.layout.layout_u_tab_pro_element_map_5_3_01, parent, false);
        // The caller's flag takes effect here through addView. A true flag with a null parent
        // fails at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any addView has already happened, so if bind throws, the root remains inside the parent.
        return bind(root);
    }

    /**
     * Checks all twenty-four ids in a fixed order and constructs the binding only if each is
     * found. Otherwise it throws, naming only the first id that is absent, even when several are.
     */
    @NonNull
    public static LayoutUTabProElementMap5301Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Every break jumps past the return to the code after this block, which is the only way to
        // reach the throw.
        missingId: {
            id = R.id.group_default;
            // findChildViewById walks rootView's whole subtree, so a match can be nested inside
            // other view groups.
            View groupDefault = ViewBindings.findChildViewById(rootView, id);
            if (groupDefault == null) {
                break missingId;
            }

            id = R.id.group_navigation;
            View groupNavigation = ViewBindings.findChildViewById(rootView, id);
            if (groupNavigation == null) {
                break missingId;
            }

            id = R.id.group_selected;
            View groupSelected = ViewBindings.findChildViewById(rootView, id);
            if (groupSelected == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_company;
            ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
            if (ivCompany == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.iv_home;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_orientation;
            ImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
            if (ivOrientation == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            HorizontalMapProcessBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            // These lookups use the ids tv_default_hint_1 and tv_default_hint_2, with an
            // underscore before the digit. The layout must define exactly these names or bind
            // throws here.
            id = R.id.tv_default_hint_1;
            TextView tvDefaultHint1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultHint1 == null) {
                break missingId;
            }

            id = R.id.tv_default_hint_2;
            TextView tvDefaultHint2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultHint2 == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_direction;
            TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvDirection == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceUnit == null) {
                break missingId;
            }

            id = R.id.tv_home;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_segment_distance;
            TextView tvSegmentDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentDistance == null) {
                break missingId;
            }

            id = R.id.tv_segment_unit;
            TextView tvSegmentUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentUnit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only at this point, after every child was found. A root of any
            // other type throws ClassCastException rather than the missing-view error.
            return new LayoutUTabProElementMap5301Binding((ConstraintLayout) rootView, groupDefault, groupNavigation, groupSelected, ivAppIcon, ivArrow, ivBg, ivCompany, ivFlag, ivHome, ivIcon, ivOrientation, progressBar, tvAppName, tvCompany, tvDefaultHint1, tvDefaultHint2, tvDescription, tvDirection, tvDistance, tvDistanceUnit, tvHome, tvSegmentDistance, tvSegmentUnit, tvTitle);
        }
        // Maps the numeric id back to its package:type/entry name. For example, if iv_orientation
        // is absent while the ten ids checked before it are present, the message is "Missing
        // required view with ID: " followed by a name ending in id/iv_orientation.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view produces the same exception type. Only the message tells which view
        // was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
