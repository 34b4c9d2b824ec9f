/*
 * Binds a source row (icon, title, arrow) whose views are inflated straight into a caller-supplied
 * ViewGroup rather than under a root of their own. inflate adds the layout to parent and passes
 * parent to bind, so getRoot returns the caller's container. bind resolves the three ids in order
 * and fails on the first missing one with its resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binding for the merge layout layout_selector_float_news_view.xml (FloatNewsSelectorView): the
 * source icon, its title and the arrow.
 */
public final class LayoutSelectorFloatNewsViewBinding implements ViewBinding {
    /**
     * After inflate this is the parent the caller passed in, not a view created by the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView sourceIcon;

    @NonNull
    public final DarkModeTextView sourceTitle;

    @NonNull
    public final DarkModeImageView sourceArrow;

    private LayoutSelectorFloatNewsViewBinding(@NonNull View rootView, @NonNull ImageView sourceIcon,
            @NonNull DarkModeTextView sourceTitle, @NonNull DarkModeImageView sourceArrow) {
        this.rootView = rootView;
        this.sourceIcon = sourceIcon;
        this.sourceTitle = sourceTitle;
        this.sourceArrow = sourceArrow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectorFloatNewsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated children to parent, so a null parent is
        // rejected up front with the argument name even though the parameter is annotated
        // @NonNull.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_selector_float_news_view, parent);
        // parent now holds the inflated children, so it is the view bind searches and the root it
        // stores.
        return bind(parent);
    }

    @NonNull
    public static LayoutSelectorFloatNewsViewBinding bind(@NonNull View rootView) {
        // Rejects null before any lookup, so the message names the argument rather than an id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.source_icon;
            ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (sourceIcon == null) {
                break missingId;
            }
            id = R.id.source_title;
            DarkModeTextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
            if (sourceTitle == null) {
                break missingId;
            }
            id = R.id.source_arrow;
            DarkModeImageView sourceArrow = ViewBindings.findChildViewById(rootView, id);
            if (sourceArrow == null) {
                break missingId;
            }
            // Reached only when all three lookups returned non-null.
            return new LayoutSelectorFloatNewsViewBinding(rootView, sourceIcon, sourceTitle, sourceArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
