/*
 * Binds the app-search screen's thirteen child views under a FrameLayout root. The views include
 * text fields, two RecyclerViews, a load layout, a toolbar, a result container and several views
 * typed only as View. Both inflate overloads inflate the layout without attaching, optionally add
 * it to the parent, and hand the root to bind. bind requires every one of the thirteen ids. The
 * first one not found stops the lookups and raises a NullPointerException with its resource name,
 * so a successful binding never holds a null field.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcher.main.widgets.CommonToolBar;

/**
 * Binding for layout/layout_fragment_app_search.xml.
 */
public final class LayoutFragmentAppSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView edit;
    /**
     * Typed as plain View, as are historyDelete, isInitialized, searchView, searchVoice and
     * voiceSearch. Only View methods are reachable on these fields without a cast.
     */
    @NonNull
    public final View empty;
    @NonNull
    public final View historyDelete;
    @NonNull
    public final RecyclerView historyRlv;
    @NonNull
    public final View isInitialized;
    /**
     * findChildViewById returns a generic type, so a view under R.id.loading that is not a
     * CommonLoadLayout fails with ClassCastException at the assignment in bind, not with the
     * missing-view exception.
     */
    @NonNull
    public final CommonLoadLayout loading;
    @NonNull
    public final RecyclerView result;
    /**
     * A FrameLayout found by id inside the root, distinct from rootView even though both share
     * that type.
     */
    @NonNull
    public final FrameLayout resultContainer;
    @NonNull
    public final View searchView;
    @NonNull
    public final View searchVoice;
    @NonNull
    public final CommonToolBar toolbar;
    @NonNull
    public final View voiceSearch;

    private LayoutFragmentAppSearchBinding(@NonNull FrameLayout rootView,
            @NonNull TextView content,
            @NonNull TextView edit,
            @NonNull View empty,
            @NonNull View historyDelete,
            @NonNull RecyclerView historyRlv,
            @NonNull View isInitialized,
            @NonNull CommonLoadLayout loading,
            @NonNull RecyclerView result,
            @NonNull FrameLayout resultContainer,
            @NonNull View searchView,
            @NonNull View searchVoice,
            @NonNull CommonToolBar toolbar,
            @NonNull View voiceSearch) {
        this.rootView = rootView;
        this.content = content;
        this.edit = edit;
        this.empty = empty;
        this.historyDelete = historyDelete;
        this.historyRlv = historyRlv;
        this.isInitialized = isInitialized;
        this.loading = loading;
        this.result = result;
        this.resultContainer = resultContainer;
        this.searchView = searchView;
        this.searchVoice = searchVoice;
        this.toolbar = toolbar;
        this.voiceSearch = voiceSearch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, leaving the root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
        // root is inflated with attach false so that bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.layout_fragment_app_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Every lookup in this block is required. They run in field order, from content through
        // voiceSearch. For example, if edit and toolbar are both absent, the exception reports
        // edit, since the block is left at the second lookup and the later ones never run.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.edit;
            TextView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.history_delete;
            View historyDelete = ViewBindings.findChildViewById(rootView, id);
            if (historyDelete == null) {
                break missingId;
            }

            id = R.id.history_rlv;
            RecyclerView historyRlv = ViewBindings.findChildViewById(rootView, id);
            if (historyRlv == null) {
                break missingId;
            }

            id = R.id.is_initialized;
            View isInitialized = ViewBindings.findChildViewById(rootView, id);
            if (isInitialized == null) {
                break missingId;
            }

            id = R.id.loading;
            CommonLoadLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.result;
            RecyclerView result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }

            id = R.id.result_container;
            FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.search_view;
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.search_voice;
            View searchVoice = ViewBindings.findChildViewById(rootView, id);
            if (searchVoice == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.voice_search;
            View voiceSearch = ViewBindings.findChildViewById(rootView, id);
            if (voiceSearch == null) {
                break missingId;
            }

            // Several arguments share the type View, for example searchView, searchVoice and
            // voiceSearch. Reordering them here would still compile but would wire the wrong views
            // to the fields, so this order must match the constructor's parameter list.
            return new LayoutFragmentAppSearchBinding((FrameLayout) rootView, content, edit, empty, historyDelete, historyRlv, isInitialized, loading, result, resultContainer, searchView, searchVoice, toolbar, voiceSearch);
        }
        // Reached only through a break, so id holds the lookup that returned null. getResourceName
        // yields its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
