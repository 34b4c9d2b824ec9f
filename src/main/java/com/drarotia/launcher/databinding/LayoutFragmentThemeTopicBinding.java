/*
 * Binds the theme topic layout: a ConstraintLayout root with nine children, among them three
 * AppCompatTextViews, three TextViews, a RecyclerView and two CommonLoadLayouts (load_layout and
 * load). Either inflate overload inflates the layout, attaches it only when asked and passes the
 * root to bind. bind looks up the nine children in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it, so a binding exists only when every child
 * was found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutFragmentThemeTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView backInfo;

  /**
   * One of two CommonLoadLayout fields; this one maps to the id load_layout, the load field to the
   * id load.
   */
  @NonNull
  public final CommonLoadLayout loadLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView backTimer;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView count;

  @NonNull
  public final CommonLoadLayout load;

  /**
   * The parameter order matches the lookup order in bind; several parameters share a type, so a
   * swapped pair would compile and bind the wrong view.
   */
  public LayoutFragmentThemeTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView backInfo,
      @NonNull CommonLoadLayout loadLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView backTimer,
      @NonNull TextView topic,
      @NonNull TextView desc,
      @NonNull TextView count,
      @NonNull CommonLoadLayout load) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backInfo = backInfo;
    this.loadLayout = loadLayout;
    this.recyclerView = recyclerView;
    this.backTimer = backTimer;
    this.topic = topic;
    this.desc = desc;
    this.count = count;
    this.load = load;
  }

  /**
   * Returns ConstraintLayout, narrowed from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, which bind casts, instead of parent.
    View root = inflater.inflate(R.layout.layout_fragment_theme_topic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_info;
      AppCompatTextView backInfo = ViewBindings.findChildViewById(rootView, id);
      if (backInfo == null) {
        break missingId;
      }

      id = R.id.load_layout;
      CommonLoadLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.back_timer;
      AppCompatTextView backTimer = ViewBindings.findChildViewById(rootView, id);
      if (backTimer == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.load;
      CommonLoadLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout.
      return new LayoutFragmentThemeTopicBinding((ConstraintLayout) rootView, titleText, backInfo, loadLayout, recyclerView, backTimer, topic, desc, count, load);
    }
    // Example: with the first six children found and desc missing, the seventh lookup breaks out
    // and the message names desc; count and load are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
