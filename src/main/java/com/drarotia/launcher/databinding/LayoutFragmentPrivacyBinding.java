/*
 * Binds the privacy layout: a FrameLayout root with eight children, among them text views, an
 * arrow image, a content text and three plain views, cancel, close and ok. Both inflate overloads
 * inflate the layout, attach it only on request and hand the root to bind. bind looks up the eight
 * children in a fixed order and throws a NullPointerException naming the first one absent, so a
 * binding exists only when every child was found.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentPrivacyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView primaryText;
  public final ImageView primaryArrow;
  public final TextView secondaryTextDivider;
  /**
   * Typed as a plain View, so callers get View methods such as setOnClickListener without a cast.
   */
  public final View cancel;
  public final View close;
  public final TextView content;
  public final View ok;

  /**
   * The parameter order follows the lookup order in bind, with primaryArrow before primaryText,
   * not the field order.
   */
  public LayoutFragmentPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView secondaryText, @NonNull ImageView primaryArrow,
      @NonNull TextView primaryText, @NonNull TextView secondaryTextDivider, View cancel, View close, TextView content, View ok) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
      this.primaryArrow = primaryArrow;
    this.secondaryTextDivider = secondaryTextDivider;
    this.cancel = cancel;
    this.close = close;
    this.content = content;
    this.ok = ok;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_privacy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
          break missingId;
      }

      id = R.id.primary_arrow;
      ImageView primaryArrow = ViewBindings.findChildViewById(rootView, id);
      if (primaryArrow == null) {
          break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
          break missingId;
      }

      id = R.id.secondary_text_divider;
      TextView secondaryTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextDivider == null) {
          break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
          break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
          break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
          break missingId;
      }

      id = R.id.ok;
      View ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
          break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutFragmentPrivacyBinding((FrameLayout) rootView, secondaryText, primaryArrow, primaryText, secondaryTextDivider, cancel, close, content, ok);
    }
    // Example: with the first four children present and cancel absent, the fifth lookup breaks out
    // and the message names cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
