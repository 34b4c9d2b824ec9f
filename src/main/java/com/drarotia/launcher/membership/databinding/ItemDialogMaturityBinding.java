/*
 * Wraps the item_dialog_maturity layout: a LinearLayout root holding one AppCompatTextView found
 * by the id text_view. The inflate overloads create the layout and pass its root to bind, which
 * builds the holder or throws if that child is absent.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.membership.R;

public final class ItemDialogMaturityBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  public ItemDialogMaturityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull

  public static ItemDialogMaturityBinding inflate(@NonNull LayoutInflater inflater) {

  
  // Inflates with no parent, so the root stays detached and gets no layout params from a
  // container.
  return inflate(inflater, null, false);

  }


  @NonNull

  public static ItemDialogMaturityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

  
  
  boolean attachToParent) {

  
  // Attaching happens afterwards through addView, so the returned view is the item root, not the
  // parent. parent must be non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.item_dialog_maturity, parent, false);

  
  if (attachToParent) {

  
  
  parent.addView(root);

  
  }

  
  return bind(root);

  }


  @NonNull

  public static ItemDialogMaturityBinding bind(@NonNull View rootView) {

  
  // id holds the view being looked up, so the exception names the one that is missing.

  
  int id;

  
  missingId: {

  
  
  id = R.id.text_view;

  
  
  AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);

  
  
  if (textView == null) {

  
  
      break missingId;

  
  
  }


  
  
  // The cast requires the layout's root to be a LinearLayout.
  return new ItemDialogMaturityBinding((LinearLayout) rootView, textView);

  
  }

  
  String missingId = rootView.getResources().getResourceName(id);

  
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
