/*
 * Binding type that satisfies the ViewBinding interface but declares no view fields and no inflate
 * or bind factory methods.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemCoverSmallBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
