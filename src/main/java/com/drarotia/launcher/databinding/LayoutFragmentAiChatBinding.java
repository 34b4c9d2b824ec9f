/*
 * Binds the AI chat layout: a LinearLayout root with a Lottie animation view, a background
 * ImageView, two AiVoiceChangeView instances, a Lottie speed animation and a stop View. inflate
 * builds the tree and bind looks up all six ids before constructing the binding, throwing with the
 * first missing resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;

public final class LayoutFragmentAiChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView fragmentAiChatAnimationview;

  @NonNull
  public final AiVoiceChangeView fragmentAiChatVoiceChangeView;

  /**
   * Shares its AiVoiceChangeView type with fragmentAiChatVoiceChangeView but comes from the
   * separate voice_input id.
   */
  @NonNull
  public final AiVoiceChangeView voiceInput;

  @NonNull
  public final LottieAnimationView speedAnim;

  @NonNull
  public final View stop;

  /**
   * Takes the background ImageView third, and bind passes its six found views in exactly this
   * parameter order. The two AiVoiceChangeView and the two Lottie parameters would still compile
   * if swapped.
   */
  public LayoutFragmentAiChatBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView fragmentAiChatAnimationview,
      @NonNull ImageView fragmentAiChatBackground,
      @NonNull AiVoiceChangeView fragmentAiChatVoiceChangeView,
      @NonNull AiVoiceChangeView voiceInput,
      @NonNull LottieAnimationView speedAnim,
      @NonNull View stop) {
    this.rootView = rootView;
    this.fragmentAiChatAnimationview = fragmentAiChatAnimationview;
    this.fragmentAiChatVoiceChangeView = fragmentAiChatVoiceChangeView;
    this.voiceInput = voiceInput;
    this.speedAnim = speedAnim;
    this.stop = stop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the LinearLayout root rather than parent; attaching later by addView needs
    // parent non-null.
    View root = inflater.inflate(R.layout.layout_fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the constructor's parameter order. Example: if fragment_ai_chat_background is
   * absent, the first lookup succeeds, the second breaks with id on that value, and the remaining
   * four are skipped. The root must be a LinearLayout.
   */
  @NonNull
  public static LayoutFragmentAiChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_ai_chat_animationview;
      LottieAnimationView fragmentAiChatAnimationview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAiChatAnimationview == null) {
        break missingId;
      }
      id = R.id.fragment_ai_chat_background;
      ImageView fragmentAiChatBackground = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAiChatBackground == null) {
        break missingId;
      }
      id = R.id.fragment_ai_chat_voice_change_view;
      AiVoiceChangeView fragmentAiChatVoiceChangeView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAiChatVoiceChangeView == null) {
        break missingId;
      }
      id = R.id.voice_input;
      AiVoiceChangeView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }
      id = R.id.speed_anim;
      LottieAnimationView speedAnim = ViewBindings.findChildViewById(rootView, id);
      if (speedAnim == null) {
        break missingId;
      }
      id = R.id.stop;
      // stop is typed View, so any widget class under that id is accepted.
      View stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }
      return new LayoutFragmentAiChatBinding((LinearLayout) rootView, fragmentAiChatAnimationview,
          fragmentAiChatBackground, fragmentAiChatVoiceChangeView, voiceInput, speedAnim, stop);
    }
    // Reached only through a break, with id still set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
