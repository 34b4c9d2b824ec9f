/*
 * Binds four id'd views of a layout that is inflated straight into a caller's parent. inflate adds
 * the layout's views to parent and then calls bind on parent itself, so parent is both the root
 * that getRoot returns and the view that is searched. bind looks up content, selector, voice_anim
 * and voice_input in that order and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_home_in_plugin.xml.
 */
public final class LayoutFragmentHomeInPluginBinding implements ViewBinding {
    /**
     * Whatever view bind received; after inflate this is the caller's parent, not a view created
     * from this layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayout selector;
    @NonNull
    public final View voiceAnim;
    @NonNull
    public final ImageView voiceInput;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every field.
     */
    private LayoutFragmentHomeInPluginBinding(@NonNull View rootView,
            @NonNull FrameLayout content,
            @NonNull LinearLayout selector,
            @NonNull View voiceAnim,
            @NonNull ImageView voiceInput) {
        this.rootView = rootView;
        this.content = content;
        this.selector = selector;
        this.voiceAnim = voiceAnim;
        this.voiceInput = voiceInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag; parent is required, and the explicit check throws
     * NullPointerException with message "parent" before anything is inflated.
     */
    @NonNull
    public static LayoutFragmentHomeInPluginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate attaches to a non-null root, so the layout's views become children
        // of parent here.
        inflater.inflate(R.layout.layout_fragment_home_in_plugin, parent);
        // Binding against parent means the lookups search every view under parent, including views
        // that were there before this call.
        return bind(parent);
    }

    @NonNull
    public static LayoutFragmentHomeInPluginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.selector;
            LinearLayout selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = R.id.voice_anim;
            View voiceAnim = ViewBindings.findChildViewById(rootView, id);
            if (voiceAnim == null) {
                break missingId;
            }

            id = R.id.voice_input;
            ImageView voiceInput = ViewBindings.findChildViewById(rootView, id);
            if (voiceInput == null) {
                break missingId;
            }

            // rootView is stored without a cast, so a root of any View type is accepted.
            return new LayoutFragmentHomeInPluginBinding(rootView, content, selector, voiceAnim, voiceInput);
        }
        // Example: if voice_anim is absent, content and selector are found, id is R.id.voice_anim,
        // and voice_input is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
