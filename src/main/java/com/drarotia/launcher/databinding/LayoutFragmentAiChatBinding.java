package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;

/**
 * Exposes the LinearLayout root, the Lottie animation view and the AiVoiceChangeView.
 */
public final class LayoutFragmentAiChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView fragmentAiChatAnimationview;

  @NonNull
  public final AiVoiceChangeView fragmentAiChatVoiceChangeView;

  /**
   * The stored child views have distinct types, so passing them in the wrong order fails to
   * compile.
   */
  public LayoutFragmentAiChatBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView fragmentAiChatAnimationview,
      @NonNull ImageView fragmentAiChatBackground,
      @NonNull AiVoiceChangeView fragmentAiChatVoiceChangeView) {
    this.rootView = rootView;
    this.fragmentAiChatAnimationview = fragmentAiChatAnimationview;
    this.fragmentAiChatVoiceChangeView = fragmentAiChatVoiceChangeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
