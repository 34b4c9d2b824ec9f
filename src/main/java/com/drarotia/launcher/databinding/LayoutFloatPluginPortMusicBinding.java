/*
 * Binds the layout_float_plugin_port_music resource to a holder. Control runs from inflate through
 * an optional addView to bind, which resolves every required child by ID and only then calls the
 * private constructor. The fields match the music binding in the same package, except that desc
 * and title are absent and a view at R.id.root_layout is added. rootLayout is found by ID among
 * the children and kept apart from the root returned by getRoot. All fields are final, so a
 * returned instance stays as bind built it.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;
import com.zhpan.indicator.IndicatorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.DarkModeImageView;

/**
 * Binding for layout/layout_float_plugin_port_music.xml. FloatPluginPortMusic inflates the layout into
 * itself and binds itself, so the root is the ViewGroup bound, not the layout's FrameLayout.
 */
public final class LayoutFloatPluginPortMusicBinding implements ViewBinding {
    /**
     * Holds the view given to bind after a ViewGroup cast; getRoot returns this exact object.
     */
    @NonNull
    private final ViewGroup rootView;
    /**
     * Every public field is non-null on any instance, because bind throws before construction when
     * a lookup returns null.
     */
    @NonNull
    public final View actionGroup;
    @NonNull
    public final View bg;
    @NonNull
    public final View fg;
    /**
     * hideBg, next, play and pre must be DarkModeImageView at their IDs; another view class causes
     * ClassCastException inside bind.
     */
    @NonNull
    public final DarkModeImageView hideBg;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final ImageView leftDown;
    @NonNull
    public final ImageView leftMiddle;
    @NonNull
    public final ImageView leftUp;
    @NonNull
    public final ImageView lock;
    @NonNull
    public final ImageView middleDown;
    @NonNull
    public final ImageView middleUp;
    @NonNull
    public final DarkModeImageView next;
    @NonNull
    public final DarkModeImageView play;
    @NonNull
    public final DarkModeImageView pre;
    @NonNull
    public final ImageView rightDown;
    @NonNull
    public final ImageView rightMiddle;
    @NonNull
    public final ImageView rightUp;
    /**
     * Looked up like any other child by R.id.root_layout, so it is a separate field from rootView
     * even though the names look alike.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView visualizeIcon;
    @NonNull
    public final ImageView ivPrevious;
    /**
     * Declared after ivPrevious but placed before it in the constructor; only the constructor
     * order decides the wiring.
     */
    @NonNull
    public final LyricPlusView lyricPlusView;
    @NonNull
    public final ImageView ivPause;

    /**
     * Private and positional; most parameters are ImageView, so a reordered argument list in bind
     * compiles without error and silently swaps views between fields.
     */
    private LayoutFloatPluginPortMusicBinding(@NonNull ViewGroup rootView,
            @NonNull View actionGroup,
            @NonNull View bg,
            @NonNull View fg,
            @NonNull DarkModeImageView hideBg,
            @NonNull ImageView icon,
            @NonNull IndicatorView indicator,
            @NonNull ImageView leftDown,
            @NonNull ImageView leftMiddle,
            @NonNull ImageView leftUp,
            @NonNull ImageView lock,
            @NonNull ImageView middleDown,
            @NonNull ImageView middleUp,
            @NonNull DarkModeImageView next,
            @NonNull DarkModeImageView play,
            @NonNull DarkModeImageView pre,
            @NonNull ImageView rightDown,
            @NonNull ImageView rightMiddle,
            @NonNull ImageView rightUp,
            @NonNull View rootLayout,
            @NonNull ViewPager viewPager,
            @NonNull ImageView visualizeIcon,
            @NonNull LyricPlusView lyricPlusView,
            @NonNull ImageView ivPrevious,
            @NonNull ImageView ivPause) {
        // Stores references only; no null checks are needed here because bind has already rejected
        // nulls.
        this.rootView = rootView;
        this.actionGroup = actionGroup;
        this.bg = bg;
        this.fg = fg;
        this.hideBg = hideBg;
        this.icon = icon;
        this.indicator = indicator;
        this.leftDown = leftDown;
        this.leftMiddle = leftMiddle;
        this.leftUp = leftUp;
        this.lock = lock;
        this.middleDown = middleDown;
        this.middleUp = middleUp;
        this.next = next;
        this.play = play;
        this.pre = pre;
        this.rightDown = rightDown;
        this.rightMiddle = rightMiddle;
        this.rightUp = rightUp;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.visualizeIcon = visualizeIcon;
        this.lyricPlusView = lyricPlusView;
        this.ivPrevious = ivPrevious;
        this.ivPause = ivPause;
    }

    /**
     * Typed ViewGroup, matching the cast in bind; callers needing a more specific type must cast
     * themselves.
     */
    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatPluginPortMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are generated for the root, so the caller must provide
        // them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatPluginPortMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the return value is the inflated view; with true,
        // LayoutInflater would return parent, and bind would search the parent instead.
        View root = inflater.inflate(R.layout.layout_float_plugin_port_music, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null; parent
            // is only optional when attaching is not requested.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an already inflated view without inflating; lookups run from action_group to
     * iv_pause, and the first null ends them and triggers the exception.
     */
    @NonNull
    public static LayoutFloatPluginPortMusicBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each break leaves the block with id set to the failing lookup; the success path returns
        // from inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.action_group;
            // Plain View type accepts any view class at R.id.action_group; typed variables further
            // down enforce their view class through the generic return.
            View actionGroup = ViewBindings.findChildViewById(rootView, id);
            if (actionGroup == null) {
                break missingId;
            }

            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.fg;
            View fg = ViewBindings.findChildViewById(rootView, id);
            if (fg == null) {
                break missingId;
            }

            id = R.id.hide_bg;
            DarkModeImageView hideBg = ViewBindings.findChildViewById(rootView, id);
            if (hideBg == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.left_down;
            ImageView leftDown = ViewBindings.findChildViewById(rootView, id);
            if (leftDown == null) {
                break missingId;
            }

            id = R.id.left_middle;
            ImageView leftMiddle = ViewBindings.findChildViewById(rootView, id);
            if (leftMiddle == null) {
                break missingId;
            }

            id = R.id.left_up;
            ImageView leftUp = ViewBindings.findChildViewById(rootView, id);
            if (leftUp == null) {
                break missingId;
            }

            id = R.id.lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.middle_down;
            ImageView middleDown = ViewBindings.findChildViewById(rootView, id);
            if (middleDown == null) {
                break missingId;
            }

            id = R.id.middle_up;
            ImageView middleUp = ViewBindings.findChildViewById(rootView, id);
            if (middleUp == null) {
                break missingId;
            }

            id = R.id.next;
            DarkModeImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.play;
            DarkModeImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.pre;
            DarkModeImageView pre = ViewBindings.findChildViewById(rootView, id);
            if (pre == null) {
                break missingId;
            }

            id = R.id.right_down;
            ImageView rightDown = ViewBindings.findChildViewById(rootView, id);
            if (rightDown == null) {
                break missingId;
            }

            id = R.id.right_middle;
            ImageView rightMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rightMiddle == null) {
                break missingId;
            }

            id = R.id.right_up;
            ImageView rightUp = ViewBindings.findChildViewById(rootView, id);
            if (rightUp == null) {
                break missingId;
            }

            // root_layout is checked after the corner images and before view_pager, so when both
            // root_layout and view_pager are absent the message names root_layout.
            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.visualize_icon;
            ImageView visualizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (visualizeIcon == null) {
                break missingId;
            }

            // Among the last checks; if lyric_plus_view is absent, every earlier view was found
            // and is dropped along with the failed bind.
            id = R.id.lyric_plus_view;
            LyricPlusView lyricPlusView = ViewBindings.findChildViewById(rootView, id);

            if (lyricPlusView == null) {
                break missingId;

            }

            id = R.id.iv_previous;
            ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);

            if (ivPrevious == null) {
                break missingId;

            }
            // The final lookup; passing it means the constructor receives only non-null views.
            id = R.id.iv_pause;
            ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }

            // Arguments follow the constructor order, with visualizeIcon, lyricPlusView,
            // ivPrevious and ivPause last; the ViewGroup cast throws ClassCastException only if
            // the root is not a ViewGroup.
            return new LayoutFloatPluginPortMusicBinding((ViewGroup) rootView, actionGroup, bg, fg, hideBg, icon, indicator, leftDown, leftMiddle, leftUp, lock, middleDown, middleUp, next, play, pre, rightDown, rightMiddle, rightUp, rootLayout, viewPager, visualizeIcon, lyricPlusView, ivPrevious, ivPause);
        }
        // Converts the failing int ID into its package:type/entry name, e.g. one ending in
        // :id/root_layout, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of inflate and bind see it at binding time unless they catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
