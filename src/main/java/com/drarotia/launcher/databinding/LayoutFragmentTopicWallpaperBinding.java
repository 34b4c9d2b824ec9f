/*
 * Wraps a layout whose ConstraintLayout root holds a RecyclerView and three TextViews, bound as
 * public final fields. Both inflate overloads end in bind, which looks up topic_rlv,
 * topic_search_num, topic and topic_description in that order. The first id it cannot find stops
 * the lookups and is reported in a NullPointerException. Otherwise the root is cast to
 * ConstraintLayout and the instance is built.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_topic_wallpaper.xml.
 */
public final class LayoutFragmentTopicWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView topicRlv;

    @NonNull
    public final TextView topicSearchNum;

    @NonNull
    public final TextView topic;

    @NonNull
    public final TextView topicDescription;

    /**
     * Private; bind is the only caller and passes non-null views.
     */
    private LayoutFragmentTopicWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView topicRlv,
            @NonNull TextView topicSearchNum,
            @NonNull TextView topic,
            @NonNull TextView topicDescription) {
        this.rootView = rootView;
        this.topicRlv = topicRlv;
        this.topicSearchNum = topicSearchNum;
        this.topic = topic;
        this.topicDescription = topicDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentTopicWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentTopicWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the ConstraintLayout root, which is what
        // bind casts.
        View root = inflater.inflate(R.layout.layout_fragment_topic_wallpaper, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentTopicWallpaperBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Control leaves the block by return when all four views are found, or by break at the
        // first null.
        missingId: {
            id = R.id.topic_rlv;
            // Assigning to RecyclerView casts the lookup result, so a view of another class under
            // topic_rlv fails with ClassCastException.
            RecyclerView topicRlv = ViewBindings.findChildViewById(rootView, id);
            if (topicRlv == null) {
                break missingId;
            }

            id = R.id.topic_search_num;
            TextView topicSearchNum = ViewBindings.findChildViewById(rootView, id);
            if (topicSearchNum == null) {
                break missingId;
            }

            id = R.id.topic;
            TextView topic = ViewBindings.findChildViewById(rootView, id);
            if (topic == null) {
                break missingId;
            }

            id = R.id.topic_description;
            TextView topicDescription = ViewBindings.findChildViewById(rootView, id);
            if (topicDescription == null) {
                break missingId;
            }

            return new LayoutFragmentTopicWallpaperBinding((ConstraintLayout) rootView, topicRlv, topicSearchNum, topic, topicDescription);
        }
        // If topic is missing, the first two lookups succeed and the message names
        // <package>:id/topic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
