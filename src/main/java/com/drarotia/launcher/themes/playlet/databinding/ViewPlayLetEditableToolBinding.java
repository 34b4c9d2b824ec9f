/*
 * Gives typed access to the views of an editable toolbar: cancel and delete controls, an edit icon
 * and label, a text-entry field, an initial group and a selected-count label. inflate places the
 * layout's views straight into a required parent and then binds that parent, and bind can also
 * wrap any existing root that contains them. bind checks all seven ids in order and throws on the
 * first one missing, so every field of a returned binding is set.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

/**
 * Binding for layout/view_play_let_editable_tool.xml.
 */
public final class ViewPlayLetEditableToolBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever root was given to bind; it is never cast, so
     * its concrete type does not matter.
     */
    @NonNull
    private final View rootView;
    /**
     * Typed as plain View, like delete and initialGroup, so only View methods are available here
     * without a cast.
     */
    @NonNull
    public final View cancel;
    @NonNull
    public final View delete;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final TextView editText;
    /**
     * Although its name suggests a group, the field is typed EditText, so the view with this id
     * must be an EditText or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText editableGroup;
    @NonNull
    public final View initialGroup;
    @NonNull
    public final TextView selectedCountText;

    private ViewPlayLetEditableToolBinding(@NonNull View rootView,
            @NonNull View cancel,
            @NonNull View delete,
            @NonNull ImageView editIcon,
            @NonNull TextView editText,
            @NonNull EditText editableGroup,
            @NonNull View initialGroup,
            @NonNull TextView selectedCountText) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.delete = delete;
        this.editIcon = editIcon;
        this.editText = editText;
        this.editableGroup = editableGroup;
        this.initialGroup = initialGroup;
        this.selectedCountText = selectedCountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayLetEditableToolBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop null at run time; this check throws with the name "parent"
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into the parent attaches the children to it, which is why the parent, not an
        // inflated result, is bound next.
        inflater.inflate(R.layout.view_play_let_editable_tool, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPlayLetEditableToolBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.cancel;
            View cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.delete;
            View delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edit_icon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.edit_text;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.editable_group;
            // findChildViewById returns null when the id is missing, and the null check turns that
            // into the named exception below.
            EditText editableGroup = ViewBindings.findChildViewById(rootView, id);
            if (editableGroup == null) {
                break missingId;
            }

            id = R.id.initial_group;
            View initialGroup = ViewBindings.findChildViewById(rootView, id);
            if (initialGroup == null) {
                break missingId;
            }

            id = R.id.selected_count_text;
            TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountText == null) {
                break missingId;
            }

            // All seven lookups succeeded. If edit_text were missing instead, the break would
            // leave id at R.id.edit_text, and the last three lookups would be skipped.
            return new ViewPlayLetEditableToolBinding(rootView, cancel, delete, editIcon, editText, editableGroup, initialGroup, selectedCountText);
        }
        // Converts the failing id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
