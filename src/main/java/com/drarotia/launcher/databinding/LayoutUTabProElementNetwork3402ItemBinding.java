/*
 * Binds the layout_utab_pro_element_network3402_item layout: a LinearLayoutCompat root with a file
 * icon and a title text. inflate builds the tree and hands it to bind. bind resolves iv_file and
 * then tv_title, and returns a binding only if both exist. A missing id is reported by resource
 * name in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutUTabProElementNetwork3402ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LayoutUTabProElementNetwork3402ItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivFile,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementNetwork3402ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementNetwork3402ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is left to addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_network3402_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementNetwork3402ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_file;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat: a layout whose root is another type, such as a plain
      // LinearLayout, throws ClassCastException here.
      return new LayoutUTabProElementNetwork3402ItemBinding((LinearLayoutCompat) rootView, ivFile, tvTitle);
    }
    // id holds the lookup that failed, and getResourceName turns it into the readable name put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
