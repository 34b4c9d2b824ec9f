/*
 * Holds final, typed references to the root and four child views of the layout it inflates, one of
 * them a Lottie animation view. inflate creates the tree from the layout resource and passes its
 * root to bind, which resolves anim, close, desc and title in that order and returns a filled
 * instance, or throws NullPointerException naming the first id missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_voice_search.xml.
 */
public final class LayoutFragmentVoiceSearchBinding implements ViewBinding {
    /**
     * Must be a FrameLayout: bind casts the root it receives once every child lookup succeeded.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LottieAnimationView anim;
    @NonNull
    public final View close;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView title;

    private LayoutFragmentVoiceSearchBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView anim,
            @NonNull View close,
            @NonNull TextView desc,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.anim = anim;
        this.close = close;
        this.desc = desc;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentVoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes get no container params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentVoiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflate without attaching so the new root, not parent, comes back; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_fragment_voice_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentVoiceSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.anim;
            // The result must be a LottieAnimationView or subclass; the assignment casts it and
            // throws ClassCastException otherwise.
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.close;
            // close accepts any View class, so only a missing id can fail here.
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LayoutFragmentVoiceSearchBinding((FrameLayout) rootView, anim, close, desc, title);
        }
        // Turns the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
