package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final AppCompatTextView copyRightText;
  public final AppCompatImageView divideView;
  public final AppCompatTextView systemVersionText;
  public final AppCompatTextView versionText;
  public final AppCompatTextView localHostText;
  public final ImageView ivMiniCode;
  public final ImageView ivServiceQrcode;
  /**
   * Typed as View, so bind accepts any widget class under report_log and submit.
   */
  public final View reportLog;
  public final View submit;
  public final AppCompatTextView versionCode;

  @NonNull
  public final AppCompatTextView versionName;

  /**
   * Parameter order differs from field order: divideView comes second, straight after bgView, and
   * bind passes values in this same order. The text parameters share one type, so a caller mixing
   * up their positions would still compile and bind the wrong views.
   */
  public LayoutFragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgView, @NonNull AppCompatImageView divideView,
      @NonNull AppCompatTextView copyRightText, @NonNull AppCompatTextView systemVersionText,
      @NonNull AppCompatTextView versionText, @NonNull AppCompatTextView localHostText, ImageView ivMiniCode, ImageView ivServiceQrcode, View reportLog, View submit, AppCompatTextView versionCode, @NonNull AppCompatTextView versionName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.copyRightText = copyRightText;
      this.divideView = divideView;
    this.systemVersionText = systemVersionText;
    this.versionText = versionText;
    this.localHostText = localHostText;
    this.ivMiniCode = ivMiniCode;
    this.ivServiceQrcode = ivServiceQrcode;
    this.reportLog = reportLog;
    this.submit = submit;
    this.versionCode = versionCode;
    this.versionName = versionName;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflate returns the ConstraintLayout itself; the later addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: bg_view, divide_view, copy_right_text, system_version_text, version_text,
   * local_host_text, iv_mini_code, iv_service_qrcode, report_log, submit, version_code,
   * version_name. If only version_name were missing, eleven lookups succeed before the break and
   * the message names version_name.
   */
  @NonNull
  public static LayoutFragmentAboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      // The generic lookup is cast on assignment, so a view of another class under one of these
      // ids throws ClassCastException at that line instead of reaching the missing-view branch.
      AppCompatImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
          break missingId;
      }

      id = R.id.divide_view;
      AppCompatImageView divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
          break missingId;
      }

      id = R.id.copy_right_text;
      AppCompatTextView copyRightText = ViewBindings.findChildViewById(rootView, id);
      if (copyRightText == null) {
          break missingId;
      }

      id = R.id.system_version_text;
      AppCompatTextView systemVersionText = ViewBindings.findChildViewById(rootView, id);
      if (systemVersionText == null) {
          break missingId;
      }

      id = R.id.version_text;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
          break missingId;
      }

      id = R.id.local_host_text;
      AppCompatTextView localHostText = ViewBindings.findChildViewById(rootView, id);
      if (localHostText == null) {
          break missingId;
      }

      id = R.id.iv_mini_code;
      ImageView ivMiniCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCode == null) {
          break missingId;
      }

      id = R.id.iv_service_qrcode;
      ImageView ivServiceQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceQrcode == null) {
          break missingId;
      }

      id = R.id.report_log;
      View reportLog = ViewBindings.findChildViewById(rootView, id);
      if (reportLog == null) {
          break missingId;
      }

      id = R.id.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
          break missingId;
      }

      id = R.id.version_code;
      AppCompatTextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
          break missingId;
      }

      id = R.id.version_name;
      AppCompatTextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new LayoutFragmentAboutBinding((ConstraintLayout) rootView, bgView, divideView, copyRightText, systemVersionText, versionText, localHostText, ivMiniCode, ivServiceQrcode, reportLog, submit, versionCode, versionName);
    }
    // getResourceName turns the int left in id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
