package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonToolBar;

/**
 * Exposes the LinearLayout root, two TextViews and the RecyclerView named restoreSrc.
 */
public final class LayoutFragmentBackupRestoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView customTitleShort;

  @NonNull
  public final TextView renamePath;

  @NonNull
  public final RecyclerView restoreSrc;

  /**
   * Four TextView arguments come in a row, so their order alone decides which become
   * customTitleShort and renamePath, and the compiler cannot catch a swap.
   */
  public LayoutFragmentBackupRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customTitle, @NonNull TextView customTitleShort, @NonNull TextView from,
      @NonNull TextView renamePath, @NonNull RecyclerView restoreSrc,
      @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.customTitleShort = customTitleShort;
    this.renamePath = renamePath;
    this.restoreSrc = restoreSrc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
