// Generated form of the view binding for view_live2d_navigation.xml.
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
import com.drarotia.launcher.live2d.theme.widget.AirConditionerPanelView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the navigation layout: a FrameLayout root holding eleven required children, one of them
 * the project's AirConditionerPanelView.
 */
public final class ViewLive2dNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AirConditionerPanelView airConditionerPanel;

  @NonNull
  public final View iconAiShop;

  @NonNull
  public final View iconAirConditioner;

  @NonNull
  public final View iconApp;

  @NonNull
  public final ImageView iconHead;

  @NonNull
  public final View iconLightApp;

  @NonNull
  public final View iconShop;

  @NonNull
  public final View iconTheme;

  @NonNull
  public final View llVoice;

  @NonNull
  public final View pbVoice;

  @NonNull
  public final TextView tvVoiceTime;

  private ViewLive2dNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull AirConditionerPanelView airConditionerPanel,
      @NonNull View iconAiShop,
      @NonNull View iconAirConditioner,
      @NonNull View iconApp,
      @NonNull ImageView iconHead,
      @NonNull View iconLightApp,
      @NonNull View iconShop,
      @NonNull View iconTheme,
      @NonNull View llVoice,
      @NonNull View pbVoice,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.airConditionerPanel = airConditionerPanel;
    this.iconAiShop = iconAiShop;
    this.iconAirConditioner = iconAirConditioner;
    this.iconApp = iconApp;
    this.iconHead = iconHead;
    this.iconLightApp = iconLightApp;
    this.iconShop = iconShop;
    this.iconTheme = iconTheme;
    this.llVoice = llVoice;
    this.pbVoice = pbVoice;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and, only if attachToParent is true, added afterwards; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_live2d_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup throws with the root already placed in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewLive2dNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow in field order, air_conditioner_panel first and tv_voice_time last,
    // each assigning id before searching.
    missingId: {
      id = R.id.air_conditioner_panel;
      AirConditionerPanelView airConditionerPanel = ViewBindings.findChildViewById(rootView, id);
      if (airConditionerPanel == null) {
        break missingId;
      }

      id = R.id.icon_ai_shop;
      View iconAiShop = ViewBindings.findChildViewById(rootView, id);
      if (iconAiShop == null) {
        break missingId;
      }

      id = R.id.icon_air_conditioner;
      View iconAirConditioner = ViewBindings.findChildViewById(rootView, id);
      if (iconAirConditioner == null) {
        break missingId;
      }

      id = R.id.icon_app;
      View iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      // Example of a mid-sequence miss: if icon_head is absent, the four earlier lookups succeed,
      // id becomes R.id.icon_head, the null check breaks, and icon_light_app and later ids are
      // never searched.
      id = R.id.icon_head;
      ImageView iconHead = ViewBindings.findChildViewById(rootView, id);
      if (iconHead == null) {
        break missingId;
      }

      id = R.id.icon_light_app;
      View iconLightApp = ViewBindings.findChildViewById(rootView, id);
      if (iconLightApp == null) {
        break missingId;
      }

      id = R.id.icon_shop;
      View iconShop = ViewBindings.findChildViewById(rootView, id);
      if (iconShop == null) {
        break missingId;
      }

      id = R.id.icon_theme;
      View iconTheme = ViewBindings.findChildViewById(rootView, id);
      if (iconTheme == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      View llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.pb_voice;
      View pbVoice = ViewBindings.findChildViewById(rootView, id);
      if (pbVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // All eleven views were found; the constructor is private, so bind is the only way shown
      // here to build this binding.
      return new ViewLive2dNavigationBinding((FrameLayout) rootView, airConditionerPanel, iconAiShop, iconAirConditioner, iconApp, iconHead, iconLightApp, iconShop, iconTheme, llVoice, pbVoice, tvVoiceTime);
    }
    // getResourceName converts the int id into a readable name so the message shows which layout
    // entry is missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
