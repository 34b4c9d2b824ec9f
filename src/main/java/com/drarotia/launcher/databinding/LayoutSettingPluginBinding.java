// Generated form of the view binding for layout_setting_plugin.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds twenty view references from the plugin settings layout, which inflate adds straight into
 * the caller's parent. bind resolves each id in field order against the given view and constructs
 * the binding only after all twenty succeed. The first absent id ends the search with a
 * NullPointerException naming it. Both the constructor and rootView are public, so a binding can
 * also be built from views a caller already holds.
 */
public final class LayoutSettingPluginBinding implements ViewBinding {
  /**
   * After inflate, this is the parent the caller passed in rather than a view created by the
   * layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Ten fields are typed plain View: copyCmd, copyCmdMap, mapPipSet, the two music plugin views,
   * the three corner views and the two lyric size views. For these, bind checks only presence and
   * accepts any view class.
   */
  @NonNull
  public final View copyCmd;

  @NonNull
  public final View copyCmdMap;

  /**
   * The only SwitchCompat. A view with this id of another class makes bind throw
   * ClassCastException at the assignment, not the missing-view message.
   */
  @NonNull
  public final SwitchCompat floatAmapCornerSwitch;

  @NonNull
  public final TextView mapAppName;

  @NonNull
  public final TextView mapAppPackage;

  @NonNull
  public final TextView mapMoveFloat;

  /**
   * mapPipDelayAdd and mapPipDelayReduce must be ImageView or a subclass, as checked on assignment
   * in bind.
   */
  @NonNull
  public final ImageView mapPipDelayAdd;

  @NonNull
  public final ImageView mapPipDelayReduce;

  @NonNull
  public final TextView mapPipDelayText;

  @NonNull
  public final View mapPipSet;

  @NonNull
  public final View musicPluginNotification;

  @NonNull
  public final View musicPluginSet;

  /**
   * switchDituMode, switchSimpleMode and switchXuanfuMode are TextViews, while the other
   * switch-prefixed fields are plain Views. Only these three get a class check beyond presence.
   */
  @NonNull
  public final TextView switchDituMode;

  @NonNull
  public final View switchFloatAmapCornerAuto;

  @NonNull
  public final View switchFloatAmapCornerDark;

  @NonNull
  public final View switchFloatAmapCornerLight;

  @NonNull
  public final View switchLyricSizeBig;

  @NonNull
  public final View switchLyricSizeDefault;

  @NonNull
  public final TextView switchSimpleMode;

  @NonNull
  public final TextView switchXuanfuMode;

  /**
   * Copies the twenty-one references in parameter order with no checks. Many adjacent parameters
   * share a type, so a swapped argument still compiles; callers must follow the field order.
   */
  public LayoutSettingPluginBinding(@NonNull View rootView,
      @NonNull View copyCmd,
      @NonNull View copyCmdMap,
      @NonNull SwitchCompat floatAmapCornerSwitch,
      @NonNull TextView mapAppName,
      @NonNull TextView mapAppPackage,
      @NonNull TextView mapMoveFloat,
      @NonNull ImageView mapPipDelayAdd,
      @NonNull ImageView mapPipDelayReduce,
      @NonNull TextView mapPipDelayText,
      @NonNull View mapPipSet,
      @NonNull View musicPluginNotification,
      @NonNull View musicPluginSet,
      @NonNull TextView switchDituMode,
      @NonNull View switchFloatAmapCornerAuto,
      @NonNull View switchFloatAmapCornerDark,
      @NonNull View switchFloatAmapCornerLight,
      @NonNull View switchLyricSizeBig,
      @NonNull View switchLyricSizeDefault,
      @NonNull TextView switchSimpleMode,
      @NonNull TextView switchXuanfuMode) {
    this.rootView = rootView;
    this.copyCmd = copyCmd;
    this.copyCmdMap = copyCmdMap;
    this.floatAmapCornerSwitch = floatAmapCornerSwitch;
    this.mapAppName = mapAppName;
    this.mapAppPackage = mapAppPackage;
    this.mapMoveFloat = mapMoveFloat;
    this.mapPipDelayAdd = mapPipDelayAdd;
    this.mapPipDelayReduce = mapPipDelayReduce;
    this.mapPipDelayText = mapPipDelayText;
    this.mapPipSet = mapPipSet;
    this.musicPluginNotification = musicPluginNotification;
    this.musicPluginSet = musicPluginSet;
    this.switchDituMode = switchDituMode;
    this.switchFloatAmapCornerAuto = switchFloatAmapCornerAuto;
    this.switchFloatAmapCornerDark = switchFloatAmapCornerDark;
    this.switchFloatAmapCornerLight = switchFloatAmapCornerLight;
    this.switchLyricSizeBig = switchLyricSizeBig;
    this.switchLyricSizeDefault = switchLyricSizeDefault;
    this.switchSimpleMode = switchSimpleMode;
    this.switchXuanfuMode = switchXuanfuMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingPluginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with the argument name, as the two-argument inflate attaches the
    // layout's views to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_setting_plugin, parent);
    // parent holds the inflated views, so it is what bind searches and what getRoot() returns.
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingPluginBinding bind(@NonNull View rootView) {
    // Ends holding the id of the failed lookup. For example, if every view through map_pip_set
    // exists but music_plugin_notification does not, id is R.id.music_plugin_notification and the
    // nine lookups after it never run.
    int id;
    missingId: {
      id = R.id.copy_cmd;
      View copyCmd = ViewBindings.findChildViewById(rootView, id);
      if (copyCmd == null) {
        break missingId;
      }

      id = R.id.copy_cmd_map;
      View copyCmdMap = ViewBindings.findChildViewById(rootView, id);
      if (copyCmdMap == null) {
        break missingId;
      }

      id = R.id.float_amap_corner_switch;
      // The generic lookup casts on assignment, so a view of the wrong class surfaces here as
      // ClassCastException.
      SwitchCompat floatAmapCornerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (floatAmapCornerSwitch == null) {
        break missingId;
      }

      id = R.id.map_app_name;
      TextView mapAppName = ViewBindings.findChildViewById(rootView, id);
      if (mapAppName == null) {
        break missingId;
      }

      id = R.id.map_app_package;
      TextView mapAppPackage = ViewBindings.findChildViewById(rootView, id);
      if (mapAppPackage == null) {
        break missingId;
      }

      id = R.id.map_move_float;
      TextView mapMoveFloat = ViewBindings.findChildViewById(rootView, id);
      if (mapMoveFloat == null) {
        break missingId;
      }

      id = R.id.map_pip_delay_add;
      ImageView mapPipDelayAdd = ViewBindings.findChildViewById(rootView, id);
      if (mapPipDelayAdd == null) {
        break missingId;
      }

      id = R.id.map_pip_delay_reduce;
      ImageView mapPipDelayReduce = ViewBindings.findChildViewById(rootView, id);
      if (mapPipDelayReduce == null) {
        break missingId;
      }

      id = R.id.map_pip_delay_text;
      TextView mapPipDelayText = ViewBindings.findChildViewById(rootView, id);
      if (mapPipDelayText == null) {
        break missingId;
      }

      id = R.id.map_pip_set;
      View mapPipSet = ViewBindings.findChildViewById(rootView, id);
      if (mapPipSet == null) {
        break missingId;
      }

      id = R.id.music_plugin_notification;
      View musicPluginNotification = ViewBindings.findChildViewById(rootView, id);
      if (musicPluginNotification == null) {
        break missingId;
      }

      id = R.id.music_plugin_set;
      View musicPluginSet = ViewBindings.findChildViewById(rootView, id);
      if (musicPluginSet == null) {
        break missingId;
      }

      id = R.id.switch_ditu_mode;
      TextView switchDituMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDituMode == null) {
        break missingId;
      }

      id = R.id.switch_float_amap_corner_auto;
      View switchFloatAmapCornerAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchFloatAmapCornerAuto == null) {
        break missingId;
      }

      id = R.id.switch_float_amap_corner_dark;
      View switchFloatAmapCornerDark = ViewBindings.findChildViewById(rootView, id);
      if (switchFloatAmapCornerDark == null) {
        break missingId;
      }

      id = R.id.switch_float_amap_corner_light;
      View switchFloatAmapCornerLight = ViewBindings.findChildViewById(rootView, id);
      if (switchFloatAmapCornerLight == null) {
        break missingId;
      }

      id = R.id.switch_lyric_size_big;
      View switchLyricSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricSizeBig == null) {
        break missingId;
      }

      id = R.id.switch_lyric_size_default;
      View switchLyricSizeDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricSizeDefault == null) {
        break missingId;
      }

      id = R.id.switch_simple_mode;
      TextView switchSimpleMode = ViewBindings.findChildViewById(rootView, id);
      if (switchSimpleMode == null) {
        break missingId;
      }

      id = R.id.switch_xuanfu_mode;
      TextView switchXuanfuMode = ViewBindings.findChildViewById(rootView, id);
      if (switchXuanfuMode == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new LayoutSettingPluginBinding(rootView, copyCmd, copyCmdMap, floatAmapCornerSwitch, mapAppName, mapAppPackage, mapMoveFloat, mapPipDelayAdd, mapPipDelayReduce, mapPipDelayText, mapPipSet, musicPluginNotification, musicPluginSet, switchDituMode, switchFloatAmapCornerAuto, switchFloatAmapCornerDark, switchFloatAmapCornerLight, switchLyricSizeBig, switchLyricSizeDefault, switchSimpleMode, switchXuanfuMode);
    }
    // getResourceName renders id as package:id/entry, for example ending in
    // id/music_plugin_notification in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
