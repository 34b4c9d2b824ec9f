// Generated form of the view binding for layout_item_plugin_center_utab_pro.xml.
package com.drarotia.launcher.databinding;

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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps direct references to the add view, image and title of the U-Tab Pro plugin center item;
 * rootView is public here, readable directly as well as through getRoot, and the constructor is
 * public too.
 */
public final class LayoutItemPluginCenterUTabProBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View add;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Public, so a binding can be built from views found elsewhere; unlike bind, it checks nothing.
   */
  public LayoutItemPluginCenterUTabProBinding(@NonNull FrameLayout rootView,
      @NonNull View add,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPluginCenterUTabProBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPluginCenterUTabProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind needs; attaching is
    // done below.
    View root = inflater.inflate(R.layout.layout_item_plugin_center_u_tab_pro, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPluginCenterUTabProBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view breaks out; the throw after the block is reached only through a break.
    missingId: {
      id = R.id.add;
      View add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails if the root is not a FrameLayout.
      return new LayoutItemPluginCenterUTabProBinding((FrameLayout) rootView, add, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
