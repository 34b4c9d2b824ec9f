// Generated form of the view binding for view_live2d_theme2_ai_voice.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the AI-voice layout's FrameLayout root and seven children. Only ivUserHead, mtSpeech and
 * tvVoice are typed; the other four are plain View, so only View methods are available on them
 * without a cast.
 */
public final class ViewLive2dTheme2AiVoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View ivCloseVoice;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final View ivVoice;

  @NonNull
  public final View llVoice;

  @NonNull
  public final TextView mtSpeech;

  @NonNull
  public final View pbVoice;

  @NonNull
  public final TextView tvVoice;

  /**
   * Public, so a caller can build a binding directly. It stores whatever it is given with no
   * checks; only bind confirms that each view exists in the layout.
   */
  public ViewLive2dTheme2AiVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull View ivCloseVoice,
      @NonNull ImageView ivUserHead,
      @NonNull View ivVoice,
      @NonNull View llVoice,
      @NonNull TextView mtSpeech,
      @NonNull View pbVoice,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivCloseVoice = ivCloseVoice;
    this.ivUserHead = ivUserHead;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.mtSpeech = mtSpeech;
    this.pbVoice = pbVoice;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_width, layout_height and other layout_
   * attributes are not turned into LayoutParams. The caller supplies params when it adds the view
   * somewhere.
   */
  @NonNull
  public static ViewLive2dTheme2AiVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dTheme2AiVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live2d_theme2_ai_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the seven ids that has no matching child. So a layout missing both
   * iv_voice and tv_voice reports only iv_voice, the earlier one in this order.
   */
  @NonNull
  public static ViewLive2dTheme2AiVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close_voice;
      View ivCloseVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVoice == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      View ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      View llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.mt_speech;
      TextView mtSpeech = ViewBindings.findChildViewById(rootView, id);
      if (mtSpeech == null) {
        break missingId;
      }

      id = R.id.pb_voice;
      View pbVoice = ViewBindings.findChildViewById(rootView, id);
      if (pbVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      return new ViewLive2dTheme2AiVoiceBinding((FrameLayout) rootView, ivCloseVoice, ivUserHead, ivVoice, llVoice, mtSpeech, pbVoice, tvVoice);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    // Because id is assigned before each lookup, it always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
