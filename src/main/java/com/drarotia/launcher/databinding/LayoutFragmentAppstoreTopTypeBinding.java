/*
 * Binds the app-store top-type layout: a LinearLayout root with two RecyclerViews, recyclerView
 * and contentType, and two TextViews, textView and titleType. inflate creates the tree and bind
 * resolves the four ids in order. bind returns a binding only when all exist and throws with the
 * first missing resource name otherwise.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentAppstoreTopTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final RecyclerView contentType;

  /**
   * Parameter order is recyclerView, textView, titleType, contentType. The two TextViews sit side
   * by side, so swapping them would compile and bind the wrong text.
   */
  public LayoutFragmentAppstoreTopTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView titleType, @NonNull RecyclerView contentType) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.titleType = titleType;
    this.contentType = contentType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstoreTopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstoreTopTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the LinearLayout; addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_appstore_top_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: title_type absent; recycler_view and text_view are found, the break leaves id at
   * R.id.title_type, and content_type is not searched. A root that is not a LinearLayout fails the
   * cast.
   */
  @NonNull
  public static LayoutFragmentAppstoreTopTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
          break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
          break missingId;
      }

      id = R.id.title_type;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.content_type;
      // The RecyclerView type comes from this assignment, so another widget class under
      // content_type throws ClassCastException.
      RecyclerView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      return new LayoutFragmentAppstoreTopTypeBinding((LinearLayout) rootView, recyclerView, textView, titleType, contentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
