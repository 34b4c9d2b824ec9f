// Generated form of the view binding for layout_init_theme_element_radio4201.xml.
package com.drarotia.launcher.theme.component.databinding;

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
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives field access to the root and ten required children of one layout. `bind` fills every field
 * or throws, so a bound instance never holds null.
 */
public final class LayoutInitThemeElementRadio4201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final TextView mtDesc;

  @NonNull
  public final TextView mtTitle;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSubtitle;

  /**
   * Does no validation. Here `tvSubtitle` precedes `tvTitle` in the parameters, though the fields
   * declare `tvTitle` first, so positional arguments must follow the signature, not the field
   * list.
   */
  public LayoutInitThemeElementRadio4201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCollect,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev,
      @NonNull TextView mtDesc,
      @NonNull TextView mtTitle,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementRadio4201Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and `attachToParent` false, which yields a detached root
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementRadio4201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `attachToRoot` false makes the returned view the layout root rather than the
    // parent, which the cast in `bind` depends on.
    View root = inflater.inflate(R.layout.layout_init_theme_element_radio4201, parent, false);
    if (attachToParent) {
      // Only this explicit `addView` attaches the root, and `parent` must be non-null on this
      // branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementRadio4201Binding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error path after the labeled block can name it.
    int id;
    // Breaking out of this block on the first null skips both the remaining lookups and the
    // return, landing on the throw.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // A null here means no descendant of `rootView` has this id. A view with the id that is not
      // an `ImageView` fails with `ClassCastException` instead.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.mt_desc;
      TextView mtDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtDesc == null) {
        break missingId;
      }

      id = R.id.mt_title;
      TextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all ten views found. `rootView` must itself be a `FrameLayout` or the
      // cast throws.
      return new LayoutInitThemeElementRadio4201Binding((FrameLayout) rootView, ivBg, ivCollect, ivCover, ivNext, ivPlay, ivPrev, mtDesc, mtTitle, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id; for example, a layout lacking `iv_cover` yields a message
    // ending in `id/iv_cover` even if later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
