/*
 * Binds the report-id layout: a FrameLayout root with a QR code ImageView, two TextViews
 * (id_text_remove and report_id) and a plain close view. Either inflate overload inflates the
 * layout, attaches it only on request and passes the root to bind. bind finds the four children in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentReportIdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  public final ImageView qrCodeImage;
  public final TextView idTextRemove;
  public final View close;
  public final TextView reportId;

  public LayoutFragmentReportIdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView qrCodeImage, @NonNull TextView idTextRemove, View close, TextView reportId) {
    this.rootView = rootView;
      this.qrCodeImage = qrCodeImage;
    this.idTextRemove = idTextRemove;
    this.close = close;
    this.reportId = reportId;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentReportIdBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentReportIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_report_id, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentReportIdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
          break missingId;
      }

      id = R.id.id_text_remove;
      TextView idTextRemove = ViewBindings.findChildViewById(rootView, id);
      if (idTextRemove == null) {
          break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
          break missingId;
      }

      id = R.id.report_id;
      TextView reportId = ViewBindings.findChildViewById(rootView, id);
      if (reportId == null) {
          break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutFragmentReportIdBinding((FrameLayout) rootView, qrCodeImage, idTextRemove, close, reportId);
    }
    // Example: if qr_code_image is found but id_text_remove is missing, the message names
    // id_text_remove and the last two children are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
