/*
 * Binds the layout_setting_permission layout, inflated straight into a caller-supplied ViewGroup
 * that becomes the root. inflate adds the layout's content to that parent and passes the parent to
 * bind. bind looks up twenty children in a fixed order: a ConstraintLayout Group, nine
 * AppCompatTextViews, one TextView and nine views typed only as View. The binding is built only
 * when every lookup succeeds; otherwise bind throws naming the first id not found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutSettingPermissionBinding implements ViewBinding {
  /**
   * The root is whatever view bind received; through inflate it is the parent, not a view created
   * from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group, which ties together the visibility of the views it references rather
   * than holding them as children.
   */
  @NonNull
  public final Group permissionGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView stateText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatTextView warning1Text;

  @NonNull
  public final AppCompatTextView warning2Text;

  /**
   * Typed as a plain View, unlike permissionGroup, so the lookup accepts a view of any type under
   * adb_group.
   */
  @NonNull
  public final View adbGroup;

  /**
   * Typed as TextView, so any TextView under adb_permission_set satisfies the lookup, while the
   * text fields above need AppCompatTextView.
   */
  @NonNull
  public final TextView adbPermissionSet;

  @NonNull
  public final View openAdb;

  @NonNull
  public final View permissionAudioSet;

  @NonNull
  public final View permissionFloatSet;

  @NonNull
  public final View permissionListenSet;

  @NonNull
  public final View permissionLocationSet;

  @NonNull
  public final View permissionNotificationSet;

  @NonNull
  public final View permissionStorageSet;

  @NonNull
  public final View systemLauncherSet;

  /**
   * Parameters follow bind's lookup order. No argument is checked, so only bind guarantees
   * non-null views.
   */
  public LayoutSettingPermissionBinding(@NonNull View rootView,
      @NonNull Group permissionGroup,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView stateText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView warningText,
      @NonNull AppCompatTextView warning1Text,
      @NonNull AppCompatTextView warning2Text,
      @NonNull View adbGroup,
      @NonNull TextView adbPermissionSet,
      @NonNull View openAdb,
      @NonNull View permissionAudioSet,
      @NonNull View permissionFloatSet,
      @NonNull View permissionListenSet,
      @NonNull View permissionLocationSet,
      @NonNull View permissionNotificationSet,
      @NonNull View permissionStorageSet,
      @NonNull View systemLauncherSet) {
    this.rootView = rootView;
    this.permissionGroup = permissionGroup;
    this.titleText = titleText;
    this.stateText = stateText;
    this.subtitleText = subtitleText;
    this.label = label;
    this.valueText = valueText;
    this.labelText = labelText;
    this.warningText = warningText;
    this.warning1Text = warning1Text;
    this.warning2Text = warning2Text;
    this.adbGroup = adbGroup;
    this.adbPermissionSet = adbPermissionSet;
    this.openAdb = openAdb;
    this.permissionAudioSet = permissionAudioSet;
    this.permissionFloatSet = permissionFloatSet;
    this.permissionListenSet = permissionListenSet;
    this.permissionLocationSet = permissionLocationSet;
    this.permissionNotificationSet = permissionNotificationSet;
    this.permissionStorageSet = permissionStorageSet;
    this.systemLauncherSet = systemLauncherSet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingPermissionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A non-null parent is required because the layout content is added to it and bind then
    // searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent right away, so the parent
    // itself is handed to bind as the root.
    inflater.inflate(R.layout.layout_setting_permission, parent);
    return bind(parent);
  }

  /**
   * Any View with the expected descendants works here, so bind can also wrap a parent the layout
   * was inflated into earlier.
   */
  @NonNull
  public static LayoutSettingPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first; a null result breaks out of this block to the error path
    // with id naming that view.
    missingId: {
      // permission_group is checked first, so when several views are missing, the message names
      // the earliest in this order.
      id = R.id.permission_group;
      Group permissionGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionGroup == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.state_text;
      AppCompatTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // When the parent already holds other children, the search visits them in child order. An
      // earlier child carrying an id such as label would then be returned instead of this layout's
      // view.
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.warning_text;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning1_text;
      AppCompatTextView warning1Text = ViewBindings.findChildViewById(rootView, id);
      if (warning1Text == null) {
        break missingId;
      }

      id = R.id.warning2_text;
      AppCompatTextView warning2Text = ViewBindings.findChildViewById(rootView, id);
      if (warning2Text == null) {
        break missingId;
      }

      id = R.id.adb_group;
      View adbGroup = ViewBindings.findChildViewById(rootView, id);
      if (adbGroup == null) {
        break missingId;
      }

      id = R.id.adb_permission_set;
      TextView adbPermissionSet = ViewBindings.findChildViewById(rootView, id);
      if (adbPermissionSet == null) {
        break missingId;
      }

      id = R.id.open_adb;
      View openAdb = ViewBindings.findChildViewById(rootView, id);
      if (openAdb == null) {
        break missingId;
      }

      id = R.id.permission_audio_set;
      View permissionAudioSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionAudioSet == null) {
        break missingId;
      }

      id = R.id.permission_float_set;
      View permissionFloatSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatSet == null) {
        break missingId;
      }

      id = R.id.permission_listen_set;
      View permissionListenSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionListenSet == null) {
        break missingId;
      }

      id = R.id.permission_location_set;
      View permissionLocationSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocationSet == null) {
        break missingId;
      }

      id = R.id.permission_notification_set;
      View permissionNotificationSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationSet == null) {
        break missingId;
      }

      id = R.id.permission_storage_set;
      View permissionStorageSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionStorageSet == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor means all twenty views were found.
      id = R.id.system_launcher_set;
      View systemLauncherSet = ViewBindings.findChildViewById(rootView, id);
      if (systemLauncherSet == null) {
        break missingId;
      }

      // The root is passed uncast, so a View of any type works as the root here.
      return new LayoutSettingPermissionBinding(rootView, permissionGroup, titleText, stateText, subtitleText, label, valueText, labelText, warningText, warning1Text, warning2Text, adbGroup, adbPermissionSet, openAdb, permissionAudioSet, permissionFloatSet, permissionListenSet, permissionLocationSet, permissionNotificationSet, permissionStorageSet, systemLauncherSet);
    }
    // Example: if permission_storage_set is absent, every earlier lookup has passed. id is then
    // R.id.permission_storage_set, and system_launcher_set is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
