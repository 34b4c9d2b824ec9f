/*
 * Binds layout_fragment_plugin_music1x1: a ConstraintLayout root with one ImageView, cover. The
 * inflate overloads inflate the layout and call bind. bind throws a NullPointerException naming
 * cover when it is absent; otherwise it casts the root and builds the binding.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentPluginMusic1x1Binding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView cover;

  public LayoutFragmentPluginMusic1x1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMusic1x1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMusic1x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the add explicit. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_music1x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMusic1x1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    // cover is the only lookup, so a break always reports that id.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
          break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentPluginMusic1x1Binding((ConstraintLayout) rootView, cover);
    }
    // Resolves cover's id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
