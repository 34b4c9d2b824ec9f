/*
 * Binds the views of the layout_theme2_home_app_item layout to typed final fields, so callers can
 * reach them without repeated lookups. A caller can inflate, which builds the view tree through
 * LayoutInflater and hands its root to bind, or can call bind on a tree it already holds. bind
 * looks up each required child by id in a fixed order. It builds the binding only when every
 * lookup succeeds; otherwise it reports the first id it could not find in a NullPointerException.
 * The only state is the set of view references, assigned once in the constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

public final class LayoutTheme2HomeAppItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final FrameLayout downloadLayout;

  @NonNull
  public final AppCompatImageView fg;

  @NonNull
  public final AppCompatTextView hasUpdate;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DarkModeTextView titleText;

  public LayoutTheme2HomeAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatImageView delete,
      @NonNull FrameLayout downloadLayout, @NonNull AppCompatImageView fg,
      @NonNull AppCompatTextView hasUpdate, @NonNull AppCompatImageView icon,
      @NonNull DarkModeTextView titleText) {
    this.rootView = rootView;
    this.bg = bg;
    this.delete = delete;
    this.downloadLayout = downloadLayout;
    this.fg = fg;
    this.hasUpdate = hasUpdate;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme2HomeAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheme2HomeAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent therefore only supplies layout parameters for the root, and the addView below does
    // the attaching. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_theme2_home_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheme2HomeAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Same as the three-argument form with attachToParent false: parent only shapes the root's
    // layout parameters.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LayoutTheme2HomeAppItemBinding bind(@NonNull View root) {
    // Each step stores its id before the lookup. A break therefore leaves id at the first lookup
    // that failed, and the error path reports that id.
    int id;
    // Labeled block: any failed lookup breaks out past the constructor call to the error path
    // below. The block only finishes normally by returning a complete binding.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(root, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download_layout;
      FrameLayout downloadLayout = ViewBindings.findChildViewById(root, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(root, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView fg = ViewBindings.findChildViewById(root, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.hasUpdate;
      AppCompatTextView hasUpdate = ViewBindings.findChildViewById(root, id);
      if (hasUpdate == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      // The view with id title is exposed through the titleText field.
      id = R.id.title;
      DarkModeTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is another type makes bind throw
      // ClassCastException, but only after all the child lookups have succeeded.
      return new LayoutTheme2HomeAppItemBinding((ConstraintLayout) root, bg, delete,
          downloadLayout, fg, hasUpdate, icon, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, package:type/entry, so the
    // message names the missing view rather than a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
