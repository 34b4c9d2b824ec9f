package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Binds the title text, load layout and RecyclerView under a ConstraintLayout root.
 */
public final class LayoutFragmentThemeTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonLoadLayout loadLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The argument order differs from the field order: titleText comes right after the root, and
   * recyclerView is fifth.
   */
  public LayoutFragmentThemeTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView backInfo,
      @NonNull CommonLoadLayout loadLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView backTimer) {
    this.rootView = rootView;
    this.loadLayout = loadLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
