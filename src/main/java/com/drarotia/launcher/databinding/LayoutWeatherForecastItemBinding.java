package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWeatherForecastItemBinding implements ViewBinding {
  public LayoutWeatherForecastItemBinding() {
  }

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
