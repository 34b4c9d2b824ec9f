/*
 * Binds the delete drop-target layout, whose root is a single AppCompatTextView. Both inflate
 * overloads funnel into bind, which checks for null and casts the root, so this binding exposes
 * only that text view.
 */
package com.drarotia.launcher.theme.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.themes.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewDropTargeDeleteBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ViewDropTargeDeleteBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropTargeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropTargeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_drop_targe_delete, parent, false);
    // A true flag needs a non-null parent; the one-argument inflate passes a null parent with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropTargeDeleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewDropTargeDeleteBinding((AppCompatTextView) rootView);
  }
}
