/*
 * Binds the backup-restore layout: a LinearLayout root with seven TextViews (customTitle,
 * customTitleShort, from, renamePath, secondTextView, selectAll, shareCode), a RecyclerView named
 * restoreSrc and a CommonToolBar. inflate builds the tree and bind resolves the nine ids in a
 * fixed order. bind constructs the binding only when every one is found and otherwise throws with
 * the first missing resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutFragmentBackupRestoreBinding implements ViewBinding {
  /**
   * Public here, so it is reachable directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final TextView customTitleShort;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView renamePath;

  @NonNull
  public final RecyclerView restoreSrc;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView shareCode;

  /**
   * Seven parameters are TextView, so the compiler cannot catch a mix-up among them; bind passes
   * values in this exact order.
   */
  public LayoutFragmentBackupRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customTitle,
      @NonNull TextView customTitleShort,
      @NonNull TextView from,
      @NonNull TextView renamePath,
      @NonNull RecyclerView restoreSrc,
      @NonNull CommonToolBar toolbar,
      @NonNull TextView secondTextView,
      @NonNull TextView selectAll,
      @NonNull TextView shareCode) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.customTitleShort = customTitleShort;
    this.from = from;
    this.renamePath = renamePath;
    this.restoreSrc = restoreSrc;
    this.toolbar = toolbar;
    this.secondTextView = secondTextView;
    this.selectAll = selectAll;
    this.shareCode = shareCode;
  }

  /**
   * Returns LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout itself; addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: custom_title, custom_title_short, from, rename_path, restore_src, toolbar,
   * second_text_view, select_all, share_code. If toolbar is the first missing id, five lookups
   * succeed before the break and the message names toolbar; the three later ids go unsearched.
   */
  @NonNull
  public static LayoutFragmentBackupRestoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_title_short;
      TextView customTitleShort = ViewBindings.findChildViewById(rootView, id);
      if (customTitleShort == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.rename_path;
      TextView renamePath = ViewBindings.findChildViewById(rootView, id);
      if (renamePath == null) {
        break missingId;
      }

      id = R.id.restore_src;
      RecyclerView restoreSrc = ViewBindings.findChildViewById(rootView, id);
      if (restoreSrc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The CommonToolBar type is enforced by this assignment, so a view of another class under
      // toolbar throws ClassCastException rather than the missing-view error.
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.share_code;
      TextView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      return new LayoutFragmentBackupRestoreBinding((LinearLayout) rootView, customTitle, customTitleShort, from, renamePath, restoreSrc, toolbar, secondTextView, selectAll, shareCode);
    }
    // Reached only through a break; getResourceName converts the id left behind into text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
