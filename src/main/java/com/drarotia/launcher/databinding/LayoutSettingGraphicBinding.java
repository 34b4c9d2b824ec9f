/*
 * Binds three text views for big, middle and small sizes in the graphic settings layout, which
 * inflate adds directly into a caller's parent. bind resolves the three ids in order against the
 * view it is given and throws NullPointerException naming the first absent one. getRoot returns
 * that same view, which after inflate is the parent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutSettingGraphicBinding implements ViewBinding {
  /**
   * Public and final, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView sizeBig;

  @NonNull
  public final TextView sizeMiddle;

  @NonNull
  public final TextView sizeSmall;

  public LayoutSettingGraphicBinding(@NonNull View rootView,
      @NonNull TextView sizeBig,
      @NonNull TextView sizeMiddle,
      @NonNull TextView sizeSmall) {
    this.rootView = rootView;
    this.sizeBig = sizeBig;
    this.sizeMiddle = sizeMiddle;
    this.sizeSmall = sizeSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingGraphicBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_setting_graphic, parent);
    // parent is searched because the inflated views became its children.
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingGraphicBinding bind(@NonNull View rootView) {
    // Example: if size_big and size_middle resolve but size_small does not, id is left at
    // R.id.size_small when the break leaves the block.
    int id;
    missingId: {
      id = R.id.size_big;
      TextView sizeBig = ViewBindings.findChildViewById(rootView, id);
      if (sizeBig == null) {
        break missingId;
      }

      id = R.id.size_middle;
      TextView sizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sizeMiddle == null) {
        break missingId;
      }

      id = R.id.size_small;
      TextView sizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmall == null) {
        break missingId;
      }

      return new LayoutSettingGraphicBinding(rootView, sizeBig, sizeMiddle, sizeSmall);
    }
    // getResourceName gives the id's full name, package:id/size_small in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
