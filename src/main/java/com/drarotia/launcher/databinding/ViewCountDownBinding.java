package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.themestore.theme.widget.ThemeCountDownCircleProgressBar;

/**
 * Has no bind method; callers construct it directly.
 */
public final class ViewCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countDownText;

  @NonNull
  public final ThemeCountDownCircleProgressBar progressBar;

  /**
   * Takes progressBar before countDownText, the reverse of the field order; callers must follow
   * this parameter order.
   */
  public ViewCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeCountDownCircleProgressBar progressBar,
      @NonNull AppCompatTextView countDownText) {
    this.rootView = rootView;
    this.countDownText = countDownText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
