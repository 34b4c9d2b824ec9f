/*
 * Binds layout_view_play_let_theater_other: a ConstraintLayout root holding a RecyclerView list
 * plus more and title text views. inflate inflates the layout unattached, attaches it to the
 * parent on request, and passes it to bind. bind finds all three children by ID and throws naming
 * the first that is missing.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutViewPlayLetTheaterOtherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final AppCompatTextView titleText;

  public LayoutViewPlayLetTheaterOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView otherList,
      @NonNull AppCompatTextView moreText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.otherList = otherList;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewPlayLetTheaterOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewPlayLetTheaterOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_play_let_theater_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPlayLetTheaterOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is other_list, more_text, title_text. With more_text and title_text both
    // absent, the message names more_text.
    missingId: {
      id = R.id.other_list;
      RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.more_text;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after three non-null lookups; the root cast expects a ConstraintLayout.
      return new LayoutViewPlayLetTheaterOtherBinding((ConstraintLayout) rootView, otherList, moreText, titleText);
    }
    // id still holds the ID that broke the block, and getResourceName expands it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
