/*
 * Implements ViewBinding with no fields and only a no-argument constructor; it holds no views of
 * its own.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Theme2LayoutLockScreenBinding implements ViewBinding {
  public Theme2LayoutLockScreenBinding() {
  }

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
