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
public final class LayoutViewPlayLetTheaterHotBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public LayoutViewPlayLetTheaterHotBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView hotList) {
        this.root = root;
        this.hotList = hotList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public final RecyclerView hotList;

    /**
     * The ConstraintLayout cast happens only after both lookups pass, so a missing child is
     * reported before a wrong root type.
     */
    @NonNull
    public static LayoutViewPlayLetTheaterHotBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.rv_list_hot;
            RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
            if (hotList == null) {
                break missingId;
            }

            // tv_title must be present for binding to succeed, though the binding keeps no
            // reference to it.
            id = R.id.tv_title;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new LayoutViewPlayLetTheaterHotBinding((ConstraintLayout) rootView, hotList);
        }
        // Reports rv_list_hot when both children are missing, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
