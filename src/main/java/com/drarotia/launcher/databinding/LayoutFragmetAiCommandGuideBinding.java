// Generated form of the view binding for layout_fragmet_ai_command_guide.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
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

/**
 * Holds the views of the AI command guide layout: a FrameLayout root, close and confirm as plain
 * Views, a SeekBar, a hint TextView and a RecyclerView, each found once by bind and kept in a
 * final field.
 */
public final class LayoutFragmetAiCommandGuideBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final View confirm;

  /**
   * Declared as SeekBar, so the view under gradient_progress_bar must be a SeekBar or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final SeekBar gradientProgressBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A public constructor lets a caller assemble a binding from views it already holds, skipping
   * bind's lookups and null checks. Such a caller must therefore pass non-null views itself.
   */
  public LayoutFragmetAiCommandGuideBinding(@NonNull FrameLayout rootView,
      @NonNull View close,
      @NonNull View confirm,
      @NonNull SeekBar gradientProgressBar,
      @NonNull TextView hintText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.gradientProgressBar = gradientProgressBar;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmetAiCommandGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmetAiCommandGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.layout_fragmet_ai_command_guide, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmetAiCommandGuideBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block. For example, if close and confirm are found but
    // gradient_progress_bar is not, control leaves with id set to R.id.gradient_progress_bar, and
    // the last two ids are never searched.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.gradient_progress_bar;
      SeekBar gradientProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gradientProgressBar == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with all five views non-null; the cast requires the root to be a FrameLayout.
      return new LayoutFragmetAiCommandGuideBinding((FrameLayout) rootView, close, confirm, gradientProgressBar, hintText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, with the message made of the fixed prefix plus the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
