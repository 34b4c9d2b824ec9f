// Generated form of the view binding for view_live2d_item.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the live2d item layout, whose root must be a ConstraintLayout and which has seven required
 * children.
 */
public final class ViewLive2dItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View groupInvalid;

  @NonNull
  public final View groupPreviewFlag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvValidTime;

  private ViewLive2dItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View groupInvalid,
      @NonNull View groupPreviewFlag,
      @NonNull ImageView ivCover,
      @NonNull TextView tvFavoriteCount,
      @NonNull TextView tvName,
      @NonNull TextView tvPay,
      @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.groupInvalid = groupInvalid;
    this.groupPreviewFlag = groupPreviewFlag;
    this.ivCover = ivCover;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout params; the caller is responsible for
    // adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so addView below is the single place the root
    // joins parent; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_live2d_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLive2dItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks to the code after it with
    // id still holding the id that failed.
    missingId: {
      id = R.id.group_invalid;
      View groupInvalid = ViewBindings.findChildViewById(rootView, id);
      if (groupInvalid == null) {
        break missingId;
      }

      id = R.id.group_preview_flag;
      View groupPreviewFlag = ViewBindings.findChildViewById(rootView, id);
      if (groupPreviewFlag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_favorite_count;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // type, even when all seven children exist.
      return new ViewLive2dItemBinding((ConstraintLayout) rootView, groupInvalid, groupPreviewFlag, ivCover, tvFavoriteCount, tvName, tvPay, tvValidTime);
    }
    // Example: with tv_pay missing, the first five lookups pass, the sixth sets id to R.id.tv_pay
    // and breaks, and the exception names tv_pay; tv_valid_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
