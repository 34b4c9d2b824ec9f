/*
 * Gives typed access to the views of the rubbish clear progress layout. Four clearing rows each
 * have the same four views: a label, a size text, a RubbishClearProcessView for the running state
 * and an ImageView for the finished state. Five shared views sit alongside them, for a tip, the
 * total, close, a background and submit. Either inflate method inflates the layout and calls bind,
 * which can also wrap an existing view. bind looks up all twenty-one ids in a fixed order, throws
 * naming the first missing one, and otherwise builds the binding through the private constructor.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_rubbish_clear.xml.
 */
public final class LayoutFragmentRubbishClearBinding implements ViewBinding {
    /**
     * The view handed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The apk row: label, size text, running-state view and finished-state image. The deep clear,
     * install clear and uninstall clear rows below follow the same four-field pattern.
     */
    @NonNull
    public final TextView clearProcessApk;
    @NonNull
    public final TextView clearProcessApkSize;
    /**
     * Typed as RubbishClearProcessView, so the view under this id must be that class or a
     * subclass, or bind fails with ClassCastException. The same rule holds for the other three
     * StateIng fields.
     */
    @NonNull
    public final RubbishClearProcessView clearProcessApkStateIng;
    /**
     * The StatePass fields are ImageViews. Each row therefore has two separate views for its two
     * states, and this type does not switch between them.
     */
    @NonNull
    public final ImageView clearProcessApkStatePass;
    @NonNull
    public final TextView clearProcessDeepClear;
    @NonNull
    public final TextView clearProcessDeepClearSize;
    @NonNull
    public final RubbishClearProcessView clearProcessDeepClearStateIng;
    @NonNull
    public final ImageView clearProcessDeepClearStatePass;
    @NonNull
    public final TextView clearProcessInstallClear;
    @NonNull
    public final TextView clearProcessInstallClearSize;
    @NonNull
    public final RubbishClearProcessView clearProcessInstallClearStateIng;
    @NonNull
    public final ImageView clearProcessInstallClearStatePass;
    /**
     * clearProcessTip and clearTotal are single TextViews shared across all four rows, not per-row
     * fields.
     */
    @NonNull
    public final TextView clearProcessTip;
    @NonNull
    public final TextView clearProcessUninstallClear;
    @NonNull
    public final TextView clearProcessUninstallClearSize;
    @NonNull
    public final RubbishClearProcessView clearProcessUninstallClearStateIng;
    @NonNull
    public final ImageView clearProcessUninstallClearStatePass;
    @NonNull
    public final TextView clearTotal;
    /**
     * close, processBg and submit are held as plain View, so only View methods such as click
     * listeners or visibility are reachable without a cast.
     */
    @NonNull
    public final View close;
    @NonNull
    public final View processBg;
    @NonNull
    public final View submit;

    /**
     * Private, so bind is the only source of instances and every argument has already passed a
     * null check. Many arguments share a type, with up to ten TextViews, four
     * RubbishClearProcessViews and four ImageViews. Putting two of the same type in the wrong
     * order still compiles but points fields at the wrong views, so arguments, assignments and the
     * call in bind must stay in the same order.
     */
    private LayoutFragmentRubbishClearBinding(@NonNull FrameLayout rootView,
            @NonNull TextView clearProcessApk,
            @NonNull TextView clearProcessApkSize,
            @NonNull RubbishClearProcessView clearProcessApkStateIng,
            @NonNull ImageView clearProcessApkStatePass,
            @NonNull TextView clearProcessDeepClear,
            @NonNull TextView clearProcessDeepClearSize,
            @NonNull RubbishClearProcessView clearProcessDeepClearStateIng,
            @NonNull ImageView clearProcessDeepClearStatePass,
            @NonNull TextView clearProcessInstallClear,
            @NonNull TextView clearProcessInstallClearSize,
            @NonNull RubbishClearProcessView clearProcessInstallClearStateIng,
            @NonNull ImageView clearProcessInstallClearStatePass,
            @NonNull TextView clearProcessTip,
            @NonNull TextView clearProcessUninstallClear,
            @NonNull TextView clearProcessUninstallClearSize,
            @NonNull RubbishClearProcessView clearProcessUninstallClearStateIng,
            @NonNull ImageView clearProcessUninstallClearStatePass,
            @NonNull TextView clearTotal,
            @NonNull View close,
            @NonNull View processBg,
            @NonNull View submit) {
        // Each assignment copies one reference. The views stay owned by the root's hierarchy, and
        // this object only points at them.
        this.rootView = rootView;
        this.clearProcessApk = clearProcessApk;
        this.clearProcessApkSize = clearProcessApkSize;
        this.clearProcessApkStateIng = clearProcessApkStateIng;
        this.clearProcessApkStatePass = clearProcessApkStatePass;
        this.clearProcessDeepClear = clearProcessDeepClear;
        this.clearProcessDeepClearSize = clearProcessDeepClearSize;
        this.clearProcessDeepClearStateIng = clearProcessDeepClearStateIng;
        this.clearProcessDeepClearStatePass = clearProcessDeepClearStatePass;
        this.clearProcessInstallClear = clearProcessInstallClear;
        this.clearProcessInstallClearSize = clearProcessInstallClearSize;
        this.clearProcessInstallClearStateIng = clearProcessInstallClearStateIng;
        this.clearProcessInstallClearStatePass = clearProcessInstallClearStatePass;
        this.clearProcessTip = clearProcessTip;
        this.clearProcessUninstallClear = clearProcessUninstallClear;
        this.clearProcessUninstallClearSize = clearProcessUninstallClearSize;
        this.clearProcessUninstallClearStateIng = clearProcessUninstallClearStateIng;
        this.clearProcessUninstallClearStatePass = clearProcessUninstallClearStatePass;
        this.clearTotal = clearTotal;
        this.close = close;
        this.processBg = processBg;
        this.submit = submit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentRubbishClearBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container LayoutParams and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentRubbishClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root rather than the
        // parent. A non-null parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.layout_fragment_rubbish_clear, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs every lookup, so a freshly inflated layout missing any required id throws
        // here rather than later.
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentRubbishClearBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups go row by row: apk, deep clear, install clear, then uninstall clear, with the
        // tip checked between install and uninstall. The total, close, background and submit views
        // come last. id is set before each search, and a null breaks past the return to the throw,
        // so only the first missing view is reported. For example, if all apk views are found but
        // clear_process_deep_clear is absent, the message names that id and none of the later ids
        // are searched.
        missingId: {
            id = R.id.clear_process_apk;
            TextView clearProcessApk = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApk == null) {
                break missingId;
            }

            id = R.id.clear_process_apk_size;
            TextView clearProcessApkSize = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApkSize == null) {
                break missingId;
            }

            // The found view is assigned to a RubbishClearProcessView variable, so a different
            // view type under this id throws ClassCastException here rather than breaking to the
            // missing-id path.
            id = R.id.clear_process_apk_state_ing;
            RubbishClearProcessView clearProcessApkStateIng = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApkStateIng == null) {
                break missingId;
            }

            id = R.id.clear_process_apk_state_pass;
            ImageView clearProcessApkStatePass = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApkStatePass == null) {
                break missingId;
            }

            id = R.id.clear_process_deep_clear;
            TextView clearProcessDeepClear = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClear == null) {
                break missingId;
            }

            id = R.id.clear_process_deep_clear_size;
            TextView clearProcessDeepClearSize = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClearSize == null) {
                break missingId;
            }

            id = R.id.clear_process_deep_clear_state_ing;
            RubbishClearProcessView clearProcessDeepClearStateIng = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClearStateIng == null) {
                break missingId;
            }

            id = R.id.clear_process_deep_clear_state_pass;
            ImageView clearProcessDeepClearStatePass = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClearStatePass == null) {
                break missingId;
            }

            id = R.id.clear_process_install_clear;
            TextView clearProcessInstallClear = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClear == null) {
                break missingId;
            }

            id = R.id.clear_process_install_clear_size;
            TextView clearProcessInstallClearSize = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClearSize == null) {
                break missingId;
            }

            id = R.id.clear_process_install_clear_state_ing;
            RubbishClearProcessView clearProcessInstallClearStateIng = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClearStateIng == null) {
                break missingId;
            }

            id = R.id.clear_process_install_clear_state_pass;
            ImageView clearProcessInstallClearStatePass = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClearStatePass == null) {
                break missingId;
            }

            // The shared tip text is checked here, between the install and uninstall rows, so if
            // both it and an uninstall view are missing, the tip is the one reported.
            id = R.id.clear_process_tip;
            TextView clearProcessTip = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessTip == null) {
                break missingId;
            }

            id = R.id.clear_process_uninstall_clear;
            TextView clearProcessUninstallClear = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClear == null) {
                break missingId;
            }

            id = R.id.clear_process_uninstall_clear_size;
            TextView clearProcessUninstallClearSize = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClearSize == null) {
                break missingId;
            }

            id = R.id.clear_process_uninstall_clear_state_ing;
            RubbishClearProcessView clearProcessUninstallClearStateIng = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClearStateIng == null) {
                break missingId;
            }

            id = R.id.clear_process_uninstall_clear_state_pass;
            ImageView clearProcessUninstallClearStatePass = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClearStatePass == null) {
                break missingId;
            }

            id = R.id.clear_total;
            TextView clearTotal = ViewBindings.findChildViewById(rootView, id);
            if (clearTotal == null) {
                break missingId;
            }

            // close, process_bg and submit are looked up as plain View, so any view type with
            // these ids is accepted.
            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.process_bg;
            View processBg = ViewBindings.findChildViewById(rootView, id);
            if (processBg == null) {
                break missingId;
            }

            id = R.id.submit;
            View submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. The cast requires the root to be
            // a FrameLayout, otherwise ClassCastException is thrown even with every id present.
            return new LayoutFragmentRubbishClearBinding((FrameLayout) rootView, clearProcessApk, clearProcessApkSize, clearProcessApkStateIng, clearProcessApkStatePass, clearProcessDeepClear, clearProcessDeepClearSize, clearProcessDeepClearStateIng, clearProcessDeepClearStatePass, clearProcessInstallClear, clearProcessInstallClearSize, clearProcessInstallClearStateIng, clearProcessInstallClearStatePass, clearProcessTip, clearProcessUninstallClear, clearProcessUninstallClearSize, clearProcessUninstallClearStateIng, clearProcessUninstallClearStatePass, clearTotal, close, processBg, submit);
        }
        // Only reached through a break. getResourceName turns the id left by the failed lookup
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
