// Generated form of the view binding for layout_init_theme_element_voice_chat5102.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.ViewGroup;
import androidx.constraintlayout.motion.widget.MotionLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed, non-null access to the thirteen child views that a
 * layout_init_theme_element_voice_chat5102 tree must contain, plus its MotionLayout root. The
 * constructor does no lookups, so instances normally come from bind, or from inflate, which calls
 * bind.
 */
public final class LayoutInitThemeElementVoiceChat5102Binding implements ViewBinding {
  /**
   * This is the root of the bound tree and the value getRoot returns. bind casts the view it
   * receives to MotionLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView ivAiClose;

  @NonNull
  public final ImageView ivBg;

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

  /**
   * Declared as AppCompatTextView, unlike the two TextView fields, so the view found under
   * tv_deep_seek_content must be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDeepSeekContent;

  /**
   * Stores its arguments as given. The non-null promise on each field holds only because bind
   * calls this after every lookup has passed its null check.
   */
  public LayoutInitThemeElementVoiceChat5102Binding(@NonNull MotionLayout rootView,
      @NonNull ImageView ivAiClose,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivDeepSeekClose,
      @NonNull ImageView ivDeepSeekDefault,
      @NonNull ImageView ivDeepSeekEnd,
      @NonNull ImageView ivDeepSeekLoading,
      @NonNull ImageView ivVoiceDefault,
      @NonNull ProgressBar pbAiAction,
      @NonNull ProgressBar pbDeepSeekAction,
      @NonNull TextView tvDeepSeek,
      @NonNull TextView tvVoice,
      @NonNull View vLine,
      @NonNull AppCompatTextView tvDeepSeekContent) {
    this.rootView = rootView;
    this.ivAiClose = ivAiClose;
    this.ivBg = ivBg;
    this.ivDeepSeekClose = ivDeepSeekClose;
    this.ivDeepSeekDefault = ivDeepSeekDefault;
    this.ivDeepSeekEnd = ivDeepSeekEnd;
    this.ivDeepSeekLoading = ivDeepSeekLoading;
    this.ivVoiceDefault = ivVoiceDefault;
    this.pbAiAction = pbAiAction;
    this.pbDeepSeekAction = pbDeepSeekAction;
    this.tvDeepSeek = tvDeepSeek;
    this.tvVoice = tvVoice;
    this.vLine = vLine;
    this.tvDeepSeekContent = tvDeepSeekContent;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutInitThemeElementVoiceChat5102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutInitThemeElementVoiceChat5102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout's own top view, which is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_init_theme_element_voice_chat5102, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than through the inflater, keeps root pointing at the
      // layout's MotionLayout instead of at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and builds the binding only when
   * all are present. Otherwise it throws, naming the first id that came back null.
   */
  @NonNull
  public static LayoutInitThemeElementVoiceChat5102Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every break leaves this block and skips the return, reaching the error path below.
    missingId: {
      id = R.id.iv_ai_close;
      ImageView ivAiClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAiClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.pb_ai_action;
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.tv_deep_seek_content;
      AppCompatTextView tvDeepSeekContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSeekContent == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded.
      return new LayoutInitThemeElementVoiceChat5102Binding((MotionLayout) rootView, ivAiClose, ivBg, ivDeepSeekClose, ivDeepSeekDefault, ivDeepSeekEnd, ivDeepSeekLoading, ivVoiceDefault, pbAiAction, pbDeepSeekAction, tvDeepSeek, tvVoice, vLine, tvDeepSeekContent);
    }
    // Turns the numeric id into its full resource name for the message. If iv_ai_close and iv_bg
    // were both absent, only iv_ai_close is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
