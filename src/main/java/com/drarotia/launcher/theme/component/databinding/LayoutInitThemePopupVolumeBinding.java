/*
 * Binds fifteen child views of a volume popup layout rooted at a ConstraintLayout: four images,
 * two DirectionalSeekBarView and two VerticalSeekBarView controls, a value text, four plain views
 * for mute and volume icons, and a system volume label. Callers inflate the layout or pass an
 * existing tree to bind. bind looks up every child in declaration order and builds the binding
 * only when all fifteen are present. Any absent child aborts the whole bind with a
 * NullPointerException naming that child, so a binding instance never carries a null field.
 */
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import com.drarotia.launcher.theme.component.widget.control.DirectionalSeekBarView;
import com.drarotia.launcher.theme.component.widget.control.VerticalSeekBarView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutInitThemePopupVolumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  /**
   * seekBar1 and seekBar2 use the directional control type, while sbMediaVolume and sbSystemVolume
   * below use the vertical one; callers reach each through its own declared class.
   */
  @NonNull
  public final DirectionalSeekBarView seekBar1;

  @NonNull
  public final DirectionalSeekBarView seekBar2;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The four mute and volume icons are typed as plain View, so only the base View API is reachable
   * through these fields without a cast.
   */
  @NonNull
  public final View ivMediaMute;

  @NonNull
  public final View ivMediaVolume;

  @NonNull
  public final View ivSystemMute;

  @NonNull
  public final View ivSystemVolume;

  @NonNull
  public final VerticalSeekBarView sbMediaVolume;

  @NonNull
  public final VerticalSeekBarView sbSystemVolume;

  @NonNull
  public final TextView tvSystemVolume;

  /**
   * Stores the references as given without null checks; bind is the path that guarantees every
   * argument is non-null.
   */
  public LayoutInitThemePopupVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3,
      @NonNull AppCompatImageView image4,
      @NonNull DirectionalSeekBarView seekBar1,
      @NonNull DirectionalSeekBarView seekBar2,
      @NonNull AppCompatTextView valueText,
      @NonNull View ivMediaMute,
      @NonNull View ivMediaVolume,
      @NonNull View ivSystemMute,
      @NonNull View ivSystemVolume,
      @NonNull VerticalSeekBarView sbMediaVolume,
      @NonNull VerticalSeekBarView sbSystemVolume,
      @NonNull TextView tvSystemVolume) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.valueText = valueText;
    this.ivMediaMute = ivMediaMute;
    this.ivMediaVolume = ivMediaVolume;
    this.ivSystemMute = ivSystemMute;
    this.ivSystemVolume = ivSystemVolume;
    this.sbMediaVolume = sbMediaVolume;
    this.sbSystemVolume = sbSystemVolume;
    this.tvSystemVolume = tvSystemVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemePopupVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemePopupVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives this layout's own root. When
    // attachToParent is true the root is added to parent afterwards, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_init_theme_popup_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemePopupVolumeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so after a break id names exactly the child that
    // was not found; the lookups after it are skipped.
    missingId: {
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.seek_bar1;
      DirectionalSeekBarView seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seek_bar2;
      DirectionalSeekBarView seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // From here the four icon lookups accept any View subclass, so only absence, not the view's
      // type, can fail them.
      id = R.id.iv_media_mute;
      View ivMediaMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaMute == null) {
        break missingId;
      }

      id = R.id.iv_media_volume;
      View ivMediaVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaVolume == null) {
        break missingId;
      }

      id = R.id.iv_system_mute;
      View ivSystemMute = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemMute == null) {
        break missingId;
      }

      id = R.id.iv_system_volume;
      View ivSystemVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemVolume == null) {
        break missingId;
      }

      id = R.id.sb_media_volume;
      VerticalSeekBarView sbMediaVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbMediaVolume == null) {
        break missingId;
      }

      id = R.id.sb_system_volume;
      VerticalSeekBarView sbSystemVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbSystemVolume == null) {
        break missingId;
      }

      id = R.id.tv_system_volume;
      TextView tvSystemVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVolume == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed. A root that is not a
      // ConstraintLayout but has every child present still fails here with a ClassCastException.
      return new LayoutInitThemePopupVolumeBinding((ConstraintLayout) rootView, image1, image2, image3, image4, seekBar1, seekBar2, valueText, ivMediaMute, ivMediaVolume, ivSystemMute, ivSystemVolume, sbMediaVolume, sbSystemVolume, tvSystemVolume);
    }
    // Example: if seek_bar1 and seek_bar2 exist but value_text does not, id is R.id.value_text and
    // getResourceName turns it into the package-qualified form package:id/value_text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
