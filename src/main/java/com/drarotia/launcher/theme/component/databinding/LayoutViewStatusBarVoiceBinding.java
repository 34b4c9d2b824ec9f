// Generated form of the view binding for layout_view_status_bar_voice.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root ConstraintLayout and the thirteen child views of the status bar voice layout as
 * final fields, which bind fills once.
 */
public final class LayoutViewStatusBarVoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiClose;

  @NonNull
  public final ImageView ivDeepSeekClose;

  @NonNull
  public final ImageView ivDeepSeekDefault;

  @NonNull
  public final ImageView ivDeepSeekEnd;

  @NonNull
  public final ImageView ivDeepSeekLoading;

  @NonNull
  public final ImageView ivVoiceDefault;

  /**
   * llVoiceAction, mlVoiceChat and vLine are typed as plain View, so whatever view class the
   * layout uses under those ids binds without a cast failure.
   */
  @NonNull
  public final View llVoiceAction;

  @NonNull
  public final View mlVoiceChat;

  /**
   * The two progress bars must be ProgressBar or a subclass in the layout, or the typed lookup
   * fails.
   */
  @NonNull
  public final ProgressBar pbAiAction;

  @NonNull
  public final ProgressBar pbDeepSeekAction;

  @NonNull
  public final TextView tvDeepSeek;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final View vLine;

  public LayoutViewStatusBarVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAiClose,
      @NonNull ImageView ivDeepSeekClose,
      @NonNull ImageView ivDeepSeekDefault,
      @NonNull ImageView ivDeepSeekEnd,
      @NonNull ImageView ivDeepSeekLoading,
      @NonNull ImageView ivVoiceDefault,
      @NonNull View llVoiceAction,
      @NonNull View mlVoiceChat,
      @NonNull ProgressBar pbAiAction,
      @NonNull ProgressBar pbDeepSeekAction,
      @NonNull TextView tvDeepSeek,
      @NonNull TextView tvVoice,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAiClose = ivAiClose;
    this.ivDeepSeekClose = ivDeepSeekClose;
    this.ivDeepSeekDefault = ivDeepSeekDefault;
    this.ivDeepSeekEnd = ivDeepSeekEnd;
    this.ivDeepSeekLoading = ivDeepSeekLoading;
    this.ivVoiceDefault = ivVoiceDefault;
    this.llVoiceAction = llVoiceAction;
    this.mlVoiceChat = mlVoiceChat;
    this.pbAiAction = pbAiAction;
    this.pbDeepSeekAction = pbDeepSeekAction;
    this.tvDeepSeek = tvDeepSeek;
    this.tvVoice = tvVoice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewStatusBarVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewStatusBarVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand when asked; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_view_status_bar_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewStatusBarVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order, each storing its id before the null test, so the first
    // missing view decides the reported id. For example, if only the six image views exist, id
    // stops at R.id.ll_voice_action.
    missingId: {
      id = R.id.iv_ai_close;
      ImageView ivAiClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAiClose == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_close;
      ImageView ivDeepSeekClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekClose == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_default;
      ImageView ivDeepSeekDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekDefault == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_end;
      ImageView ivDeepSeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekEnd == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_loading;
      ImageView ivDeepSeekLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekLoading == null) {
        break missingId;
      }

      id = R.id.iv_voice_default;
      ImageView ivVoiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDefault == null) {
        break missingId;
      }

      id = R.id.ll_voice_action;
      // Typed as View, so only the presence of a view under this id is checked.
      View llVoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceAction == null) {
        break missingId;
      }

      id = R.id.ml_voice_chat;
      View mlVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (mlVoiceChat == null) {
        break missingId;
      }

      id = R.id.pb_ai_action;
      // A view of another class under this id fails with ClassCastException here rather than
      // reaching the break.
      ProgressBar pbAiAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAiAction == null) {
        break missingId;
      }

      id = R.id.pb_deep_seek_action;
      ProgressBar pbDeepSeekAction = ViewBindings.findChildViewById(rootView, id);
      if (pbDeepSeekAction == null) {
        break missingId;
      }

      id = R.id.tv_deep_seek;
      TextView tvDeepSeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSeek == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirteen views were found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; the found
      // views are passed in field order.
      return new LayoutViewStatusBarVoiceBinding((ConstraintLayout) rootView, ivAiClose, ivDeepSeekClose, ivDeepSeekDefault, ivDeepSeekEnd, ivDeepSeekLoading, ivVoiceDefault, llVoiceAction, mlVoiceChat, pbAiAction, pbDeepSeekAction, tvDeepSeek, tvVoice, vLine);
    }
    // Only reached through a break; getResourceName gives the resource name of the id left by the
    // last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
