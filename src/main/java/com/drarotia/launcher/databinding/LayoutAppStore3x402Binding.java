// Generated form of the view binding for layout_app_store3x402.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutAppStore3x402Binding implements ViewBinding {
  /**
   * The layout's top view, public and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as RecyclerView, so a view with this id but another class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RecyclerView appStoreRecycler;

  @NonNull
  public final ImageView ivBg;

  /**
   * Held as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View ivEmpty;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final View tvReload;

  /**
   * Public, so callers may build a binding directly; that path skips the null checks that bind
   * makes.
   */
  public LayoutAppStore3x402Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView appStoreRecycler,
      @NonNull ImageView ivBg,
      @NonNull View ivEmpty,
      @NonNull TextView tvFlag,
      @NonNull View tvReload) {
    this.rootView = rootView;
    this.appStoreRecycler = appStoreRecycler;
    this.ivBg = ivBg;
    this.ivEmpty = ivEmpty;
    this.tvFlag = tvFlag;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppStore3x402Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppStore3x402Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout's own root rather than parent, which is the view bind
    // must search and cast.
    View root = inflater.inflate(R.layout.layout_app_store_3x4_02, parent, false);
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppStore3x402Binding bind(@NonNull View rootView) {
    int id;
    // Checks run app_store_recycler, iv_bg, iv_empty, tv_flag, tv_reload. The first null one skips
    // the rest, so for example a missing iv_empty hides any later gaps.
    missingId: {
      id = R.id.app_store_recycler;
      RecyclerView appStoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appStoreRecycler == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      View ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      View tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the cast requires the root to be a
      // FrameLayout.
      return new LayoutAppStore3x402Binding((FrameLayout) rootView, appStoreRecycler, ivBg, ivEmpty, tvFlag, tvReload);
    }
    // The message uses the full resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
