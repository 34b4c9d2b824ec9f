package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.themes.playlet.R;

@SuppressWarnings("unused")
public final class LayoutViewPlayLetTheaterOtherBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public LayoutViewPlayLetTheaterOtherBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView otherList, @NonNull AppCompatTextView moreText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.otherList = otherList;
        this.moreText = moreText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public final RecyclerView otherList;

    @NonNull
    public final AppCompatTextView moreText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Checks rv_list_other, tv_more and tv_title in that order; the root is cast to
     * ConstraintLayout only after all three are found.
     */
    @NonNull
    public static LayoutViewPlayLetTheaterOtherBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // A null lookup leaves the block early, so a partially filled binding is never built.
        missingId: {
            id = R.id.rv_list_other;
            RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
            if (otherList == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LayoutViewPlayLetTheaterOtherBinding((ConstraintLayout) rootView, otherList,
                    moreText, titleText);
        }
        // Only the first missing id appears in the message; with tv_more and tv_title both absent
        // it names tv_more. getResourceName gives the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
