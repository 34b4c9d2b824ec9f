package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.plugin.portrait.PortraitHomeTheme1PluginContainer;

/**
 * The root is a PortraitHomeTheme1PluginContainer that holds a FragmentContainerView.
 */
public final class LayoutFragmentPortraitHomeTheme1InPluginBinding implements ViewBinding {
  @NonNull
  public final PortraitHomeTheme1PluginContainer rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public LayoutFragmentPortraitHomeTheme1InPluginBinding(
      @NonNull PortraitHomeTheme1PluginContainer rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Returns the PortraitHomeTheme1PluginContainer root, widened to View.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

}
