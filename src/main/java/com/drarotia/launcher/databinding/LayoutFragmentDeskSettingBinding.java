/*
 * Binds the desk-setting layout: a FrameLayout root holding ten required children, among them a
 * TabLayout, a FrameLayout container and three setting layouts of the app's own types. inflate
 * expands the layout resource and passes the root to bind. bind looks up each id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException with that id's
 * resource name. Three children are held only as plain View, so callers get just View methods on
 * them and must cast to use anything more. Every field is final and set once by the private
 * constructor, which in this class only bind calls.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.settings.widget.SettingFunctionLayout;
import com.drarotia.launcher.main.settings.widget.SettingShowLayout;
import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout/layout_fragment_desk_setting.xml.
 */
public final class LayoutFragmentDeskSettingBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's top view must be one or binding fails
     * with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView backTitle;
    @NonNull
    public final FrameLayout settingContainer;
    /**
     * findChildViewById is generic, so each result takes the type of the variable it is assigned
     * to. A view with this id of an unrelated class would fail with a ClassCastException at that
     * assignment, not with the missing-view message.
     */
    @NonNull
    public final SettingFunctionLayout settingFunction;
    /**
     * Typed as View, as are settingPlugin and settingStartPlan, so any view class carrying these
     * ids satisfies bind.
     */
    @NonNull
    public final View settingPermission;
    @NonNull
    public final View settingPlugin;
    /**
     * A TabLayout, unlike the layout's other named widgets. It is only found and stored here;
     * nothing in this class adds tabs or listens to them.
     */
    @NonNull
    public final TabLayout settingScroll;
    @NonNull
    public final SettingShowLayout settingShow;
    @NonNull
    public final View settingStartPlan;
    @NonNull
    public final SettingWallpaperLayout settingWallpaper;
    @NonNull
    public final LinearLayout titleTab;

    private LayoutFragmentDeskSettingBinding(@NonNull FrameLayout rootView,
            @NonNull TextView backTitle,
            @NonNull FrameLayout settingContainer,
            @NonNull SettingFunctionLayout settingFunction,
            @NonNull View settingPermission,
            @NonNull View settingPlugin,
            @NonNull TabLayout settingScroll,
            @NonNull SettingShowLayout settingShow,
            @NonNull View settingStartPlan,
            @NonNull SettingWallpaperLayout settingWallpaper,
            @NonNull LinearLayout titleTab) {
        this.rootView = rootView;
        this.backTitle = backTitle;
        this.settingContainer = settingContainer;
        this.settingFunction = settingFunction;
        this.settingPermission = settingPermission;
        this.settingPlugin = settingPlugin;
        this.settingScroll = settingScroll;
        this.settingShow = settingShow;
        this.settingStartPlan = settingStartPlan;
        this.settingWallpaper = settingWallpaper;
        this.titleTab = titleTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentDeskSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent, so nothing is attached and no parent
        // layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentDeskSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the layout root as the return value; attachment is done
        // separately below.
        View root = inflater.inflate(R.layout.layout_fragment_desk_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentDeskSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Ten lookups follow, and the one that fails first decides the reported id. Example: if
        // only title_tab is missing, the nine earlier lookups succeed and id ends as
        // R.id.title_tab.
        missingId: {
            id = R.id.back_title;
            TextView backTitle = ViewBindings.findChildViewById(rootView, id);
            if (backTitle == null) {
                break missingId;
            }

            id = R.id.setting_container;
            FrameLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingContainer == null) {
                break missingId;
            }

            id = R.id.setting_function;
            SettingFunctionLayout settingFunction = ViewBindings.findChildViewById(rootView, id);
            if (settingFunction == null) {
                break missingId;
            }

            id = R.id.setting_permission;
            // Found by id only. The View type of the variable accepts whatever class the layout
            // uses for setting_permission.
            View settingPermission = ViewBindings.findChildViewById(rootView, id);
            if (settingPermission == null) {
                break missingId;
            }

            id = R.id.setting_plugin;
            View settingPlugin = ViewBindings.findChildViewById(rootView, id);
            if (settingPlugin == null) {
                break missingId;
            }

            id = R.id.setting_scroll;
            TabLayout settingScroll = ViewBindings.findChildViewById(rootView, id);
            if (settingScroll == null) {
                break missingId;
            }

            id = R.id.setting_show;
            SettingShowLayout settingShow = ViewBindings.findChildViewById(rootView, id);
            if (settingShow == null) {
                break missingId;
            }

            id = R.id.setting_start_plan;
            View settingStartPlan = ViewBindings.findChildViewById(rootView, id);
            if (settingStartPlan == null) {
                break missingId;
            }

            id = R.id.setting_wallpaper;
            SettingWallpaperLayout settingWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (settingWallpaper == null) {
                break missingId;
            }

            id = R.id.title_tab;
            LinearLayout titleTab = ViewBindings.findChildViewById(rootView, id);
            if (titleTab == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views. The argument order must
            // match the constructor, where three View parameters could be swapped without a
            // compile error.
            return new LayoutFragmentDeskSettingBinding((FrameLayout) rootView, backTitle, settingContainer, settingFunction, settingPermission, settingPlugin, settingScroll, settingShow, settingStartPlan, settingWallpaper, titleTab);
        }
        // Runs only after a break, with id set by the last assignment before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
