/*
 * Binds the app-folder item layout: a LinearLayout root with an AppCompatImageView, a TextView, a
 * RecyclerView named content and a title TextView. inflate creates the tree and bind resolves the
 * four ids in order. bind constructs a binding only when all exist and otherwise throws with the
 * first missing resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentAppFolderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;
  public final RecyclerView content;
  public final TextView title;

  /**
   * textView and title share a type, so swapping them in a direct call would compile and bind the
   * wrong views.
   */
  public LayoutFragmentAppFolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView textView, RecyclerView content, TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
      this.content = content;
    this.title = title;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppFolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false hands back the LinearLayout; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_app_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: image_view, text_view, content, title. With content missing, two lookups succeed, id
   * holds R.id.content and title is never searched.
   */
  @NonNull
  public static LayoutFragmentAppFolderItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
          break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
          break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
          break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
          break missingId;
      }

      return new LayoutFragmentAppFolderItemBinding((LinearLayout) rootView, imageView, textView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
