/*
 * Binds layout_fragment_plugin_info: a FrameLayout root with a close ImageView, a mask view, a
 * RecyclerView, an AiVoiceChangeView and a voice input ImageView. The constructor is private, so
 * instances come only from bind, called directly or through the inflate overloads. bind finds
 * close, mask_layout, recycler_view, voice_change and voice_input in that order. It throws a
 * NullPointerException naming the first id not found, so each field of a returned binding is set.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;

/**
 * Binding for layout/layout_fragment_plugin_info.xml.
 */
public final class LayoutFragmentPluginInfoBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with its FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView close;
    /**
     * Plain View, so any view class with id mask_layout satisfies the lookup.
     */
    @NonNull
    public final View maskLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AiVoiceChangeView voiceChange;
    @NonNull
    public final ImageView voiceInput;

    /**
     * Private, so every instance has gone through bind's five lookups and the root cast.
     */
    private LayoutFragmentPluginInfoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView close,
            @NonNull View maskLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull AiVoiceChangeView voiceChange,
            @NonNull ImageView voiceInput) {
        this.rootView = rootView;
        this.close = close;
        this.maskLayout = maskLayout;
        this.recyclerView = recyclerView;
        this.voiceChange = voiceChange;
        this.voiceInput = voiceInput;
    }

    /**
     * Covariant return gives callers the FrameLayout without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate; the add below is explicit and throws when attachToParent is true but
        // parent is null.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Order is close, mask_layout, recycler_view, voice_change, voice_input. Only the earliest
        // missing one is reported.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.mask_layout;
            View maskLayout = ViewBindings.findChildViewById(rootView, id);
            if (maskLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.voice_change;
            AiVoiceChangeView voiceChange = ViewBindings.findChildViewById(rootView, id);
            if (voiceChange == null) {
                break missingId;
            }

            id = R.id.voice_input;
            ImageView voiceInput = ViewBindings.findChildViewById(rootView, id);
            if (voiceInput == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, else ClassCastException after all five
            // children were found.
            return new LayoutFragmentPluginInfoBinding((FrameLayout) rootView, close, maskLayout, recyclerView,
                    voiceChange, voiceInput);
        }
        // Turns the failing id into its package:id/name resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
