/*
 * Wraps the app recommend item layout, a FrameLayout root with six children: two plain views and a
 * text view named for "new", and the same three named for "recommend". The no-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes the root to bind. bind
 * finds each view in turn and builds the binding through the private constructor, or throws if one
 * is missing; callers then read the public fields.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_item_app_recommend.xml.
 */
public final class LayoutItemAppRecommendBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View appNew1;
    @NonNull
    public final View appNew2;
    @NonNull
    public final TextView appNewTitle;
    @NonNull
    public final View appRecommend1;
    @NonNull
    public final View appRecommend2;
    @NonNull
    public final TextView appRecommendTitle;

    /**
     * Only bind calls this constructor, after every view has been found non-null.
     */
    private LayoutItemAppRecommendBinding(@NonNull FrameLayout rootView,
            @NonNull View appNew1,
            @NonNull View appNew2,
            @NonNull TextView appNewTitle,
            @NonNull View appRecommend1,
            @NonNull View appRecommend2,
            @NonNull TextView appRecommendTitle) {
        this.rootView = rootView;
        this.appNew1 = appNew1;
        this.appNew2 = appNew2;
        this.appNewTitle = appNewTitle;
        this.appRecommend1 = appRecommend1;
        this.appRecommend2 = appRecommend2;
        this.appRecommendTitle = appRecommendTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemAppRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot true, inflate would return parent instead of the new root, so it stays
        // false and the root is added to parent by hand.
        View root = inflater.inflate(R.layout.layout_item_app_recommend, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or a NullPointerException
            // is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemAppRecommendBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The six lookups always run in the same order; for example, if app_new2 and
        // app_recommend1 are both absent, the break happens at app_new2 and only that id is
        // reported.
        missingId: {
            id = R.id.app_new1;
            View appNew1 = ViewBindings.findChildViewById(rootView, id);
            if (appNew1 == null) {
                break missingId;
            }

            id = R.id.app_new2;
            View appNew2 = ViewBindings.findChildViewById(rootView, id);
            if (appNew2 == null) {
                break missingId;
            }

            id = R.id.app_new_title;
            TextView appNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (appNewTitle == null) {
                break missingId;
            }

            id = R.id.app_recommend1;
            View appRecommend1 = ViewBindings.findChildViewById(rootView, id);
            if (appRecommend1 == null) {
                break missingId;
            }

            id = R.id.app_recommend2;
            View appRecommend2 = ViewBindings.findChildViewById(rootView, id);
            if (appRecommend2 == null) {
                break missingId;
            }

            id = R.id.app_recommend_title;
            TextView appRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (appRecommendTitle == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout root is not a FrameLayout.
            return new LayoutItemAppRecommendBinding((FrameLayout) rootView, appNew1, appNew2, appNewTitle, appRecommend1, appRecommend2, appRecommendTitle);
        }
        // The message carries the full resource name of the id that failed, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
