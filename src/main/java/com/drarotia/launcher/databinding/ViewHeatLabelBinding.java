/*
 * A ViewBinding with no view fields and no inflate or bind, whose getRoot returns null.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHeatLabelBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
