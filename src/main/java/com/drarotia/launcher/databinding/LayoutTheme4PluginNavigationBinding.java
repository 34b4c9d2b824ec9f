/*
 * Binds the layout_theme4_plugin_navigation layout: its ConstraintLayout root plus four children,
 * an icon image, a label text, a source icon and a title. inflate builds the tree and delegates to
 * bind. bind resolves the four ids in a fixed order and stops at the first one missing. The
 * missing id's resource name is then reported in a NullPointerException, so a returned binding
 * always has all five references non-null.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutTheme4PluginNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;
  public final ImageView sourceIcon;
  public final TextView title;

  public LayoutTheme4PluginNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText, ImageView sourceIcon, TextView title) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
      this.sourceIcon = sourceIcon;
    this.title = title;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme4PluginNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheme4PluginNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the addView below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_theme4_plugin_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheme4PluginNavigationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    // A break from any lookup skips the constructor call and lands on the error path after the
    // block.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
          break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
          break missingId;
      }

      id = R.id.source_icon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
          break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
          break missingId;
      }

      // Cast to ConstraintLayout: a different root type throws ClassCastException once all four
      // lookups have passed.
      return new LayoutTheme4PluginNavigationBinding((ConstraintLayout) rootView, iconImage, labelText, sourceIcon, title);
    }
    // Converts the failed id to its resource name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
