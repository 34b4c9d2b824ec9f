/*
 * Binds the countdown layout to its circular progress bar and two text views, count_down_text and
 * time, under a ConstraintLayout root. inflate builds the view tree and passes its root to bind.
 * bind finds each child by id and builds the binding only when all three are found; otherwise it
 * throws with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.themestore.theme.widget.ThemeCountDownCircleProgressBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ThemeCountDownCircleProgressBar, so the layout must declare that class for progress_bar or
   * the lookup's generic return fails at the assignment.
   */
  @NonNull
  public final ThemeCountDownCircleProgressBar progressBar;

  @NonNull
  public final AppCompatTextView countDownText;

  @NonNull
  public final TextView time;

  public ViewCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeCountDownCircleProgressBar progressBar,
      @NonNull AppCompatTextView countDownText,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.countDownText = countDownText;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView ensures bind always receives the
    // layout's own root rather than the parent returned by an attaching inflate.
    View root = inflater.inflate(R.layout.view_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownBinding bind(@NonNull View rootView) {
    int id;
    // The checks go progress_bar, count_down_text, time; id is updated before each one so that a
    // break leaves it pointing at the missing view.
    missingId: {
      id = R.id.progress_bar;
      ThemeCountDownCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      AppCompatTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ViewCountDownBinding((ConstraintLayout) rootView, progressBar, countDownText, time);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
