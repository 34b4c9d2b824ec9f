/*
 * Implements ViewBinding with no fields and only a no-argument constructor; it inflates and binds
 * nothing.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MarqueeTextviewLayoutBinding implements ViewBinding {
  public MarqueeTextviewLayoutBinding() {
  }

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
