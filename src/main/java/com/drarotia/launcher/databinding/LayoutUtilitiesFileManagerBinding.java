/*
 * Binds the layout_utilities_file_manager layout, whose ConstraintLayout root holds eighteen bound
 * children. These are category layouts for audio, apps, images and video, usage display views, a
 * USB device row, a seek bar with remain and used texts, and five plain views for clear, music,
 * video, apk and local. inflate builds the tree and calls bind. bind resolves all eighteen ids in
 * a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. A returned binding therefore holds non-null references for every field.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutUtilitiesFileManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  public final LinearLayout audioLayout;
  public final LinearLayout appLayout;
  public final LinearLayout imageLayout;
  public final LinearLayout videoLayout;
  /**
   * usageProgress is a ProgressBar, while progress further down is a SeekBar. They are separate
   * views found under usage_progress and progress.
   */
  public final ProgressBar usageProgress;
  public final TextView usageText;
  public final LinearLayout usageView;
  public final TextView usageView2;
  public final LinearLayout usbDeviceLayout;
  public final SeekBar progress;
  public final TextView remain;
  /**
   * usb is held as a plain View, so using it as anything more specific needs a cast.
   */
  public final View usb;
  public final TextView used;

  /**
   * clear, music, video, apk and local are typed as View, so any view class with these ids
   * satisfies bind.
   */
  @NonNull
  public final View clear;

  @NonNull
  public final View music;

  @NonNull
  public final View video;

  @NonNull
  public final View apk;

  @NonNull
  public final View local;

  /**
   * The constructor takes its arguments in the same order as the fields and the bind lookups,
   * which keeps the positional call in bind aligned. Inserting a new view means updating all three
   * places consistently.
   */
  public LayoutUtilitiesFileManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioLayout, @NonNull LinearLayout appLayout,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout videoLayout,
      @NonNull ProgressBar usageProgress, @NonNull TextView usageText,
      @NonNull LinearLayout usageView, @NonNull TextView usageView2,
      @NonNull LinearLayout usbDeviceLayout, SeekBar progress, TextView remain, View usb, TextView used, @NonNull View clear, @NonNull View music, @NonNull View video, @NonNull View apk, @NonNull View local) {
    this.rootView = rootView;
      this.audioLayout = audioLayout;
    this.appLayout = appLayout;
    this.imageLayout = imageLayout;
    this.videoLayout = videoLayout;
    this.usageProgress = usageProgress;
    this.usageText = usageText;
    this.usageView = usageView;
    this.usageView2 = usageView2;
    this.usbDeviceLayout = usbDeviceLayout;
    this.progress = progress;
    this.remain = remain;
    this.usb = usb;
    this.used = used;
    this.clear = clear;
    this.music = music;
    this.video = video;
    this.apk = apk;
    this.local = local;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUtilitiesFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUtilitiesFileManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout parameters; addView below attaches and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_utilities_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUtilitiesFileManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
          break missingId;
      }

      id = R.id.app_layout;
      LinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
          break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
          break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
          break missingId;
      }

      id = R.id.usage_progress;
      ProgressBar usageProgress = ViewBindings.findChildViewById(rootView, id);
      if (usageProgress == null) {
          break missingId;
      }

      id = R.id.usage_text;
      TextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
          break missingId;
      }

      id = R.id.usage_view;
      LinearLayout usageView = ViewBindings.findChildViewById(rootView, id);
      if (usageView == null) {
          break missingId;
      }

      id = R.id.usage_view2;
      TextView usageView2 = ViewBindings.findChildViewById(rootView, id);
      if (usageView2 == null) {
          break missingId;
      }

      id = R.id.usb_device_layout;
      LinearLayout usbDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (usbDeviceLayout == null) {
          break missingId;
      }

      // The id progress is read as a SeekBar. The assignment compiles against any view type, but
      // at run time a different view class under this id is not a SeekBar.
      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
          break missingId;
      }

      id = R.id.remain;
      TextView remain = ViewBindings.findChildViewById(rootView, id);
      if (remain == null) {
          break missingId;
      }

      // usb is resolved as a View, so its presence is all that is checked.
      id = R.id.usb;
      View usb = ViewBindings.findChildViewById(rootView, id);
      if (usb == null) {
          break missingId;
      }

      id = R.id.used;
      TextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
          break missingId;
      }

      // From clear on, the lookups assign to View, so only the presence of each id is checked.
      id = R.id.clear;
      View clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.music;
      View music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.video;
      View video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.apk;
      View apk = ViewBindings.findChildViewById(rootView, id);
      if (apk == null) {
        break missingId;
      }

      id = R.id.local;
      View local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      // Eighteen children are passed positionally in field order after the root. Putting two
      // same-typed arguments in the wrong slots, such as music and video, would compile and bind
      // the wrong views.
      return new LayoutUtilitiesFileManagerBinding((ConstraintLayout) rootView, audioLayout, appLayout, imageLayout, videoLayout, usageProgress, usageText, usageView, usageView2, usbDeviceLayout, progress, remain, usb, used, clear, music, video, apk, local);
    }
    // id still holds the failed lookup; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
