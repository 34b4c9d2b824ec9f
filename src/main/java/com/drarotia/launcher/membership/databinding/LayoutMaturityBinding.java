/*
 * Wraps the layout_maturity layout: a ConstraintLayout root with two RecyclerViews and two text
 * views, each looked up by its own id. The inflate overloads build the layout and hand its root to
 * bind. bind resolves recycler_view, tv_count_mark, rv_maturity and tv_maturity in that order and
 * builds the holder once all four are found.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.membership.R;

public final class LayoutMaturityBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public final AppCompatTextView tvCountMark;

  public final RecyclerView rvMaturity;

  public final TextView tvMaturity;

  /**
   * recyclerView and rvMaturity come from different ids, recycler_view and rv_maturity, so each
   * refers to its own list view.
   */
  public LayoutMaturityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvCountMark, RecyclerView rvMaturity, TextView tvMaturity) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  
  
  this.tvCountMark = tvCountMark;

  
  this.rvMaturity = rvMaturity;

  
  this.tvMaturity = tvMaturity;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull

  public static LayoutMaturityBinding inflate(@NonNull LayoutInflater inflater) {

  
  return inflate(inflater, null, false);

  }


  @NonNull

  public static LayoutMaturityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

  
  
  boolean attachToParent) {

  
  // The root is inflated unattached and added by hand so this method returns the layout root. A
  // true attachToParent needs a non-null parent.
  View root = inflater.inflate(R.layout.layout_maturity, parent, false);

  
  if (attachToParent) {

  
  
  parent.addView(root);

  
  }

  
  return bind(root);

  }


  @NonNull

  public static LayoutMaturityBinding bind(@NonNull View rootView) {

  
  // id holds the view being looked up, so the exception names the one that is missing.

  
  int id;

  
  missingId: {

  
  
  id = R.id.recycler_view;

  
  
  RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

  
  
  if (recyclerView == null) {

  
  
      break missingId;

  
  
  }


  
  
  id = R.id.tv_count_mark;

  
  
  // The result is assigned to an AppCompatTextView, so a plain TextView at tv_count_mark would
  // fail with ClassCastException rather than a missing-view error.
  AppCompatTextView tvCountMark = ViewBindings.findChildViewById(rootView, id);

  
  
  if (tvCountMark == null) {

  
  
      break missingId;

  
  
  }


  
  
  id = R.id.rv_maturity;

  
  
  RecyclerView rvMaturity = ViewBindings.findChildViewById(rootView, id);

  
  
  if (rvMaturity == null) {

  
  
      break missingId;

  
  
  }


  
  
  id = R.id.tv_maturity;

  
  
  TextView tvMaturity = ViewBindings.findChildViewById(rootView, id);

  
  
  if (tvMaturity == null) {

  
  
      break missingId;

  
  
  }


  
  
  // All four lookups succeeded; the cast requires a ConstraintLayout root.
  return new LayoutMaturityBinding((ConstraintLayout) rootView, recyclerView, tvCountMark, rvMaturity, tvMaturity);

  
  }

  
  // If rv_maturity is missing, the first two lookups pass, id equals R.id.rv_maturity, and the
  // exception names it.
  String missingId = rootView.getResources().getResourceName(id);

  
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
