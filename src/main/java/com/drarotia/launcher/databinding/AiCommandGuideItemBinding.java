/*
 * Binds the ai_command_guide_item layout: a ConstraintLayout root with seven required children,
 * among them an ImageView, two TextViews, two plain Views close and confirm, a SeekBar and a
 * RecyclerView. The single-argument inflate delegates to the three-argument one, which inflates
 * without attaching, optionally adds the root to the parent, and calls bind. bind checks each id
 * in declaration order and throws NullPointerException naming the first one it cannot resolve.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AiCommandGuideItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View close;

  @NonNull
  public final View confirm;

  @NonNull
  public final SeekBar gradientProgressBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  public AiCommandGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView,
      @NonNull TextView textView,
      @NonNull View close,
      @NonNull View confirm,
      @NonNull SeekBar gradientProgressBar,
      @NonNull TextView hintText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
    this.close = close;
    this.confirm = confirm;
    this.gradientProgressBar = gradientProgressBar;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCommandGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCommandGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_command_guide_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCommandGuideItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the message after a break names the view that was not found.
    int id;
    missingId: {
      id = R.id.icon_view;
      // The generic result is cast to the declared type on assignment; a view with this id but
      // another type throws ClassCastException.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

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
      // gradient_progress_bar must be a SeekBar or a subclass; the check below only tests for
      // null.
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

      // Reached only after all seven lookups succeed; casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new AiCommandGuideItemBinding((ConstraintLayout) rootView, iconView, textView, close, confirm, gradientProgressBar, hintText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
