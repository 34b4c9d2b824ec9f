// Generated form of the view binding for layout_init_theme_element_network_disk3402_item.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a layout whose FrameLayout root contains an image, a LinearLayout and a text view, all
 * required.
 */
public final class LayoutInitThemeElementNetworkDisk3402ItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivFile;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final LinearLayout llItem;

  /**
   * Parameters come in the order ivFile, llItem, tvTitle, which matches bind's lookup order rather
   * than the field declaration order; bind passes its results in this order.
   */
  public LayoutInitThemeElementNetworkDisk3402ItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFile,
      @NonNull LinearLayout llItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementNetworkDisk3402ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementNetworkDisk3402ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent exists, so the optional addView below is
    // the only place the root is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_init_theme_element_network_disk3402_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementNetworkDisk3402ItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried; for example, if
    // iv_file and ll_item exist but tv_title does not, the exception names tv_title.
    missingId: {
      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the inflated view to be a FrameLayout.
      return new LayoutInitThemeElementNetworkDisk3402ItemBinding((FrameLayout) rootView, ivFile, llItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
