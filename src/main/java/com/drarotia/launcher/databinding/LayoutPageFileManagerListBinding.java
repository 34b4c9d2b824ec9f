/*
 * Binds the twenty-one child views of the file manager list page layout, including a list, a
 * toolbar, text labels and many plain views, into public final fields. inflate builds the tree and
 * hands its root to bind, which searches for every id in a fixed order from content to tv_shear.
 * The first id not found ends bind with a NullPointerException naming it. Otherwise the private
 * constructor receives every view, so no field of a returned binding is null. Nothing here sets
 * listeners, adapters or text; callers do that through the fields.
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
import com.drarotia.launcher.main.widgets.CommonToolBar;

/**
 * Binding for layout/layout_page_file_manager_list.xml.
 */
public final class LayoutPageFileManagerListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Bound as RecyclerView; no adapter or layout manager is set by this class.
     */
    @NonNull
    public final RecyclerView content;
    /**
     * Plain View, as are most fields below; a caller needing a specific subtype must cast it.
     */
    @NonNull
    public final View copyLy;
    @NonNull
    public final View deleteAllApk;
    @NonNull
    public final View deleteApkLayout;
    @NonNull
    public final View deleteInstalledApk;
    @NonNull
    public final View deleteLy;
    @NonNull
    public final View empty;
    @NonNull
    public final View fileLy;
    @NonNull
    public final View imCopy;
    @NonNull
    public final View imDelete;
    @NonNull
    public final View imPaste;
    @NonNull
    public final View imShear;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View pasteLy;
    @NonNull
    public final View process;
    @NonNull
    public final View shearLy;
    /**
     * Declared with the project's CommonToolBar class, so bind requires that class, or a subclass,
     * under the toolbar id.
     */
    @NonNull
    public final CommonToolBar toolbar;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvPaste;
    @NonNull
    public final TextView tvShear;

    /**
     * Private and called only from bind after all twenty-one lookups succeed. Most parameters
     * share the type View, so reordering them here or in that call would still compile but bind
     * views to the wrong fields.
     */
    private LayoutPageFileManagerListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content,
            @NonNull View copyLy,
            @NonNull View deleteAllApk,
            @NonNull View deleteApkLayout,
            @NonNull View deleteInstalledApk,
            @NonNull View deleteLy,
            @NonNull View empty,
            @NonNull View fileLy,
            @NonNull View imCopy,
            @NonNull View imDelete,
            @NonNull View imPaste,
            @NonNull View imShear,
            @NonNull View loadingView,
            @NonNull View pasteLy,
            @NonNull View process,
            @NonNull View shearLy,
            @NonNull CommonToolBar toolbar,
            @NonNull TextView tvCopy,
            @NonNull TextView tvDelete,
            @NonNull TextView tvPaste,
            @NonNull TextView tvShear) {
        this.rootView = rootView;
        this.content = content;
        this.copyLy = copyLy;
        this.deleteAllApk = deleteAllApk;
        this.deleteApkLayout = deleteApkLayout;
        this.deleteInstalledApk = deleteInstalledApk;
        this.deleteLy = deleteLy;
        this.empty = empty;
        this.fileLy = fileLy;
        this.imCopy = imCopy;
        this.imDelete = imDelete;
        this.imPaste = imPaste;
        this.imShear = imShear;
        this.loadingView = loadingView;
        this.pasteLy = pasteLy;
        this.process = process;
        this.shearLy = shearLy;
        this.toolbar = toolbar;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvPaste = tvPaste;
        this.tvShear = tvShear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPageFileManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes yield no
        // layout params until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPageFileManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind needs; the
        // parent, when present, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_page_file_manager_list, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPageFileManagerListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each null lookup breaks out of this block with id naming the view just searched. For
        // example, if empty and toolbar are both absent, the six lookups before empty succeed and
        // the block exits at empty. toolbar is never searched, so only empty is reported.
        missingId: {
            id = R.id.content;
            // The generic result is cast to RecyclerView at this assignment, so a different class
            // under content throws ClassCastException rather than breaking out.
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.copy_ly;
            View copyLy = ViewBindings.findChildViewById(rootView, id);
            if (copyLy == null) {
                break missingId;
            }

            id = R.id.delete_all_apk;
            View deleteAllApk = ViewBindings.findChildViewById(rootView, id);
            if (deleteAllApk == null) {
                break missingId;
            }

            id = R.id.delete_apk_layout;
            View deleteApkLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteApkLayout == null) {
                break missingId;
            }

            id = R.id.delete_installed_apk;
            View deleteInstalledApk = ViewBindings.findChildViewById(rootView, id);
            if (deleteInstalledApk == null) {
                break missingId;
            }

            id = R.id.delete_ly;
            View deleteLy = ViewBindings.findChildViewById(rootView, id);
            if (deleteLy == null) {
                break missingId;
            }

            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.file_ly;
            View fileLy = ViewBindings.findChildViewById(rootView, id);
            if (fileLy == null) {
                break missingId;
            }

            id = R.id.im_copy;
            View imCopy = ViewBindings.findChildViewById(rootView, id);
            if (imCopy == null) {
                break missingId;
            }

            id = R.id.im_delete;
            View imDelete = ViewBindings.findChildViewById(rootView, id);
            if (imDelete == null) {
                break missingId;
            }

            id = R.id.im_paste;
            View imPaste = ViewBindings.findChildViewById(rootView, id);
            if (imPaste == null) {
                break missingId;
            }

            id = R.id.im_shear;
            View imShear = ViewBindings.findChildViewById(rootView, id);
            if (imShear == null) {
                break missingId;
            }

            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.paste_ly;
            View pasteLy = ViewBindings.findChildViewById(rootView, id);
            if (pasteLy == null) {
                break missingId;
            }

            id = R.id.process;
            View process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            id = R.id.shear_ly;
            View shearLy = ViewBindings.findChildViewById(rootView, id);
            if (shearLy == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Same cast rule for CommonToolBar: a view of another class under the toolbar id fails
            // here.
            CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_paste;
            TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
            if (tvPaste == null) {
                break missingId;
            }

            id = R.id.tv_shear;
            TextView tvShear = ViewBindings.findChildViewById(rootView, id);
            if (tvShear == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups; the root must be a FrameLayout or this
            // cast throws ClassCastException.
            return new LayoutPageFileManagerListBinding((FrameLayout) rootView, content, copyLy, deleteAllApk, deleteApkLayout, deleteInstalledApk, deleteLy, empty, fileLy, imCopy, imDelete, imPaste, imShear, loadingView, pasteLy, process, shearLy, toolbar, tvCopy, tvDelete, tvPaste, tvShear);
        }
        // Resolves the failing id to its resource name, so the example above gives a message
        // ending in id/empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
