// Generated form of the view binding for layout_fragment_download_network_disk.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding that keeps four id'd views found under a FrameLayout root; bind looks each one up once
 * and stores it in a final field.
 */
public final class LayoutFragmentDownloadNetworkDiskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind assigns this lookup to FrameLayout, so a view of another class with download_mask_layout
   * as its id throws ClassCastException.
   */
  @NonNull
  public final FrameLayout downloadMaskLayout;

  @NonNull
  public final View iconBadge;

  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView ivIcon;

  public LayoutFragmentDownloadNetworkDiskBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout downloadMaskLayout,
      @NonNull View iconBadge,
      @NonNull View ivClose,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.downloadMaskLayout = downloadMaskLayout;
    this.iconBadge = iconBadge;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDownloadNetworkDiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root with addView only when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static LayoutFragmentDownloadNetworkDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_download_network_disk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDownloadNetworkDiskBinding bind(@NonNull View rootView) {
    // Keeps the id currently being searched for, so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.download_mask_layout;
      // findChildViewById returns null when no view below rootView has this id, and that null
      // sends control to the exception.
      FrameLayout downloadMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadMaskLayout == null) {
        break missingId;
      }

      id = R.id.icon_badge;
      View iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; the cast runs only after all four children were
      // found.
      return new LayoutFragmentDownloadNetworkDiskBinding((FrameLayout) rootView, downloadMaskLayout, iconBadge, ivClose, ivIcon);
    }
    // Example: download_mask_layout is found, icon_badge is missing, so id is R.id.icon_badge when
    // the block is left and the message ends ":id/icon_badge"; iv_close and iv_icon are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
