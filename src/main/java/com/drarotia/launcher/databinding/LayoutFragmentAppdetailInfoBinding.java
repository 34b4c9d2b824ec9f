/*
 * Holds a NestedScrollView root, a RecyclerView and a TextView given to its public constructor,
 * which takes textView before recyclerView. With no inflate or bind, callers must locate the views
 * themselves, and getRoot returns the stored scroll view.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentAppdetailInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public LayoutFragmentAppdetailInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
