/*
 * Wraps the fragment_renewal_vip_product layout, keeping its FrameLayout root and two TextViews
 * found by id. The inflate overloads create the layout and pass the root to bind. bind checks
 * text_view first, then vip_user_info, before building the holder.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.membership.R;

public final class FragmentRenewalVipProductBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  public final TextView vipUserInfo;

  public FragmentRenewalVipProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView, TextView vipUserInfo) {
    this.rootView = rootView;
    this.textView = textView;
  
  
  this.vipUserInfo = vipUserInfo;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull

  public static FragmentRenewalVipProductBinding inflate(@NonNull LayoutInflater inflater) {

  
  // With no parent, the inflated root gets no layout params from a container and stays detached.
  return inflate(inflater, null, false);

  }


  @NonNull

  public static FragmentRenewalVipProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

  
  
  boolean attachToParent) {

  
  // The root is inflated unattached and added by hand so that this method returns the layout root,
  // not the parent.
  View root = inflater.inflate(R.layout.fragment_renewal_vip_product, parent, false);

  
  if (attachToParent) {

  
  
  parent.addView(root);

  
  }

  
  return bind(root);

  }


  @NonNull

  public static FragmentRenewalVipProductBinding bind(@NonNull View rootView) {

  
  // id holds the view being looked up, so the exception names the one that is missing.

  
  int id;

  
  missingId: {

  
  
  id = R.id.text_view;

  
  
  TextView textView = ViewBindings.findChildViewById(rootView, id);

  
  
  if (textView == null) {

  
  
      break missingId;

  
  
  }


  
  
  id = R.id.vip_user_info;

  
  
  TextView vipUserInfo = ViewBindings.findChildViewById(rootView, id);

  
  
  if (vipUserInfo == null) {

  
  
      break missingId;

  
  
  }


  
  
  // Both lookups succeeded here; the cast requires a FrameLayout root.
  return new FragmentRenewalVipProductBinding((FrameLayout) rootView, textView, vipUserInfo);

  
  }

  
  // Turns the failed id into its full resource name, in the form package:id/vip_user_info when the
  // second lookup fails.
  String missingId = rootView.getResources().getResourceName(id);

  
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
