// Generated form of the view binding for layout_utab_pro_element_voice_chat3401.xml.
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.u_tab_pro.widget.voice.expandable_textview.ExpandableTextView;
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
import android.widget.ProgressBar;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one direct reference per view that bind found in the inflated layout, so callers reach the
 * voice and DeepSeek parts of this element without their own findViewById calls. Instances come
 * from the constructor, which bind and both inflate methods use. Every field is final, so the
 * references stay tied to the one view tree that was bound.
 */
public final class LayoutUTabProElementVoiceChat3401Binding implements ViewBinding {
  /**
   * The FrameLayout that bind received. getRoot hands back this same object, and it is the view to
   * add to or remove from a container.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * clDeepSeek and clVoice are typed only as View, so a caller needs a cast to use any method of
   * their real class.
   */
  @NonNull
  public final View clDeepSeek;

  @NonNull
  public final View clVoice;

  @NonNull
  public final ExpandableTextView etvDeepSeekAction;

  @NonNull
  public final ImageView ivDeepSeekAction;

  @NonNull
  public final ImageView ivDeepSeekActionClose;

  @NonNull
  public final ImageView ivDeepSeekBg;

  @NonNull
  public final ImageView ivDeepSeekDefault;

  @NonNull
  public final ImageView ivDeepSeekFlag;

  @NonNull
  public final ImageView ivVoiceActionClose;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final ImageView ivVoiceDefault;

  @NonNull
  public final ImageView ivVoiceFlag;

  @NonNull
  public final TextView tvDeepSeekActionClose;

  @NonNull
  public final TextView tvDeepSeekDefault;

  @NonNull
  public final TextView tvDeepSeekTitle;

  @NonNull
  public final TextView tvVoiceAction;

  @NonNull
  public final TextView tvVoiceActionClose;

  @NonNull
  public final TextView tvVoiceDefault;

  @NonNull
  public final TextView tvVoiceTitle;
  /**
   * These fields are declared default before action, while the constructor and bind take action
   * before default. Each argument is assigned to its field by name, so the declaration order has
   * no effect.
   */
  @NonNull
  public final View groupDeepSeekDefault;
  @NonNull
  public final View groupDeepSeekAction;
  @NonNull
  public final View groupVoiceDefault;
  @NonNull
  public final View groupVoiceAction;
  /**
   * The only ProgressBar in this binding. A view with this id of any other class fails at lookup
   * rather than here.
   */
  @NonNull
  public final ProgressBar pbDeepSeekAction;

  @NonNull
  public final TextView tvChatState;

  /**
   * Stores views that bind has already found and does no checking of its own. A direct caller must
   * pass non-null views in exactly this order. clDeepSeek, clVoice and the four group views all
   * share the type View, and several ImageView and TextView parameters sit next to each other, so
   * swapped arguments still compile and point fields at the wrong views.
   */
  public LayoutUTabProElementVoiceChat3401Binding(@NonNull FrameLayout rootView,
      @NonNull View clDeepSeek,
      @NonNull View clVoice,
      @NonNull ExpandableTextView etvDeepSeekAction,
      @NonNull ImageView ivDeepSeekAction,
      @NonNull ImageView ivDeepSeekActionClose,
      @NonNull ImageView ivDeepSeekBg,
      @NonNull ImageView ivDeepSeekDefault,
      @NonNull ImageView ivDeepSeekFlag,
      @NonNull ImageView ivVoiceActionClose,
      @NonNull ImageView ivVoiceBg,
      @NonNull ImageView ivVoiceDefault,
      @NonNull ImageView ivVoiceFlag,
      @NonNull TextView tvDeepSeekActionClose,
      @NonNull TextView tvDeepSeekDefault,
      @NonNull TextView tvDeepSeekTitle,
      @NonNull TextView tvVoiceAction,
      @NonNull TextView tvVoiceActionClose,
      @NonNull TextView tvVoiceDefault,
      @NonNull TextView tvVoiceTitle,
      @NonNull View groupDeepSeekAction,
      @NonNull View groupDeepSeekDefault,
      @NonNull View groupVoiceAction,
      @NonNull View groupVoiceDefault,
      @NonNull ProgressBar pbDeepSeekAction, @NonNull TextView tvChatState) {
    this.rootView = rootView;
    this.clDeepSeek = clDeepSeek;
    this.clVoice = clVoice;
    this.etvDeepSeekAction = etvDeepSeekAction;
    this.ivDeepSeekAction = ivDeepSeekAction;
    this.ivDeepSeekActionClose = ivDeepSeekActionClose;
    this.ivDeepSeekBg = ivDeepSeekBg;
    this.ivDeepSeekDefault = ivDeepSeekDefault;
    this.ivDeepSeekFlag = ivDeepSeekFlag;
    this.ivVoiceActionClose = ivVoiceActionClose;
    this.ivVoiceBg = ivVoiceBg;
    this.ivVoiceDefault = ivVoiceDefault;
    this.ivVoiceFlag = ivVoiceFlag;
    this.tvDeepSeekActionClose = tvDeepSeekActionClose;
    this.tvDeepSeekDefault = tvDeepSeekDefault;
    this.tvDeepSeekTitle = tvDeepSeekTitle;
    this.tvVoiceAction = tvVoiceAction;
    this.tvVoiceActionClose = tvVoiceActionClose;
    this.tvVoiceDefault = tvVoiceDefault;
    this.tvVoiceTitle = tvVoiceTitle;
    // The group fields are assigned by parameter name, so it does not matter that their
    // declaration order above differs from this order.
    this.groupDeepSeekAction = groupDeepSeekAction;
    this.groupDeepSeekDefault = groupDeepSeekDefault;
    this.groupVoiceAction = groupVoiceAction;
    this.groupVoiceDefault = groupVoiceDefault;
    this.pbDeepSeekAction = pbDeepSeekAction;
    this.tvChatState = tvChatState;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then gets no layout params from a
   * parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutUTabProElementVoiceChat3401Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null because it is used to add the new root.
   */
  @NonNull
  public static LayoutUTabProElementVoiceChat3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // that suit the parent type. It still returns the inflated root itself rather than the parent,
    // and bind needs that root as its rootView.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_voice_chat3401, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of letting the inflater attach it, keeps root pointing at
      // the new FrameLayout. A null parent at this point throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView by id in a fixed order and builds the binding only
   * if every one is found. rootView must itself be a FrameLayout, since it is cast to one at the
   * end.
   */
  @NonNull
  public static LayoutUTabProElementVoiceChat3401Binding bind(@NonNull View rootView) {
    // id always holds the most recently requested id, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor call and falls
    // through to the error path below. A run in which every lookup succeeds returns from inside
    // the block.
    missingId: {
      id = R.id.cl_deep_seek;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id set
      // on the root would not be found.
      View clDeepSeek = ViewBindings.findChildViewById(rootView, id);
      if (clDeepSeek == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      View clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.etv_deep_seek_action;
      // The generic lookup result is cast to the declared type at this assignment. A view with
      // this id that is not an ExpandableTextView therefore fails with ClassCastException before
      // the null check runs.
      ExpandableTextView etvDeepSeekAction = ViewBindings.findChildViewById(rootView, id);
      if (etvDeepSeekAction == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_action;
      ImageView ivDeepSeekAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekAction == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_action_close;
      ImageView ivDeepSeekActionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekActionClose == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_bg;
      ImageView ivDeepSeekBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekBg == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_default;
      ImageView ivDeepSeekDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekDefault == null) {
        break missingId;
      }

      id = R.id.iv_deep_seek_flag;
      ImageView ivDeepSeekFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepSeekFlag == null) {
        break missingId;
      }

      id = R.id.iv_voice_action_close;
      ImageView ivVoiceActionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceActionClose == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.iv_voice_default;
      ImageView ivVoiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDefault == null) {
        break missingId;
      }

      id = R.id.iv_voice_flag;
      ImageView ivVoiceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceFlag == null) {
        break missingId;
      }

      id = R.id.tv_deep_seek_action_close;
      TextView tvDeepSeekActionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSeekActionClose == null) {
        break missingId;
      }

      id = R.id.tv_deep_seek_default;
      TextView tvDeepSeekDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSeekDefault == null) {
        break missingId;
      }

      id = R.id.tv_deep_seek_title;
      TextView tvDeepSeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSeekTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_action;
      TextView tvVoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAction == null) {
        break missingId;
      }

      id = R.id.tv_voice_action_close;
      TextView tvVoiceActionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceActionClose == null) {
        break missingId;
      }

      id = R.id.tv_voice_default;
      TextView tvVoiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDefault == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      // The four group lookups run action before default, which matches the order of the
      // constructor parameters.
      id = R.id.group_deep_seek_action;
      View groupDeepSeekAction = ViewBindings.findChildViewById(rootView, id);
      if (groupDeepSeekAction == null) {
        break missingId;
      }

      id = R.id.group_deep_seek_default;
      View groupDeepSeekDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupDeepSeekDefault == null) {
        break missingId;
      }

      id = R.id.group_voice_action;
      View groupVoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceAction == null) {
        break missingId;
      }

      id = R.id.group_voice_default;
      View groupVoiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceDefault == null) {
        break missingId;
      }

      id = R.id.pb_deep_seek_action;
      ProgressBar pbDeepSeekAction = ViewBindings.findChildViewById(rootView, id);
      if (pbDeepSeekAction == null) {
        break missingId;
      }

      id = R.id.tv_chat_state;
      TextView tvChatState = ViewBindings.findChildViewById(rootView, id);
      if (tvChatState == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have found their view. The cast fails with
      // ClassCastException if rootView is not a FrameLayout.
      return new LayoutUTabProElementVoiceChat3401Binding((FrameLayout) rootView, clDeepSeek, clVoice, etvDeepSeekAction, ivDeepSeekAction, ivDeepSeekActionClose, ivDeepSeekBg, ivDeepSeekDefault, ivDeepSeekFlag, ivVoiceActionClose, ivVoiceBg, ivVoiceDefault, ivVoiceFlag, tvDeepSeekActionClose, tvDeepSeekDefault, tvDeepSeekTitle, tvVoiceAction, tvVoiceActionClose, tvVoiceDefault, tvVoiceTitle, groupDeepSeekAction, groupDeepSeekDefault, groupVoiceAction, groupVoiceDefault, pbDeepSeekAction, tvChatState);
    }
    // Example: if cl_voice is absent, id still holds R.id.cl_voice. getResourceName then gives a
    // name of the form package:id/cl_voice, which is appended to the exception message. The
    // exception type is NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
