// Generated form of the view binding for layout_init_theme_element_network_disk2202.xml.
package com.drarotia.launcher.theme.component.databinding;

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
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds five required child views of one layout plus its FrameLayout root; instances come from
 * inflate or bind and never change which views they hold.
 */
public final class LayoutInitThemeElementNetworkDisk2202Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views as given without checking them; bind is where absent views are detected.
   */
  public LayoutInitThemeElementNetworkDisk2202Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivFile,
      @NonNull ImageView ivMore,
      @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFile = ivFile;
    this.ivMore = ivMore;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementNetworkDisk2202Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementNetworkDisk2202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_init_theme_element_network_disk2202, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementNetworkDisk2202Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_bg, iv_file, iv_more, tv_desc, tv_title, and each sets id before
    // its null test; a null breaks to the code after this block, so id names the first absent
    // view. Example: with only tv_desc missing, id ends as R.id.tv_desc.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutInitThemeElementNetworkDisk2202Binding((FrameLayout) rootView, ivBg, ivFile, ivMore, tvDesc, tvTitle);
    }
    // getResourceName converts the int id into a readable name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
