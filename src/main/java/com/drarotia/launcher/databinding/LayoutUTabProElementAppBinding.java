// Generated form of the view binding for layout_utab_pro_element_app.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a FrameLayout root with five required children: two typed as ImageView and three as plain
 * View. bind finds them all before building the binding.
 */
public final class LayoutUTabProElementAppBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed as View even though its id starts with iv_, so ImageView methods need a cast.
   */
  @NonNull
  public final View ivDelete;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Plain View, like ivDelete and ivUpdate.
   */
  @NonNull
  public final View ivShade;

  @NonNull
  public final View ivUpdate;

  /**
   * Stores the root and five children in the order bind gives them. No null check happens here, so
   * direct callers must supply real views.
   */
  public LayoutUTabProElementAppBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAdd,
      @NonNull View ivDelete,
      @NonNull ImageView ivIcon,
      @NonNull View ivShade,
      @NonNull View ivUpdate) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivShade = ivShade;
    this.ivUpdate = ivUpdate;
  }

  /**
   * Returns the root FrameLayout passed at construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the full form with a null parent and no attach; the caller places the returned
   * root itself.
   */
  @NonNull
  public static LayoutUTabProElementAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.layout_u_tab_pro_element_app without attaching. Its root must be a
    // FrameLayout for bind to succeed.
    View root = inflater.inflate(R.layout.layout_u_tab_pro_element_app, parent, false);
    // The only attach step; it runs just when attachToParent is true and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementAppBinding bind(@NonNull View rootView) {
    // Last id assigned before a failed lookup; it is read again after the block to build the
    // message.
    int id;
    // Searches run in the written order and stop at the first miss. For example, if iv_add is
    // present but iv_delete is absent, the exception names iv_delete and the other three ids are
    // never searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      View ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_shade;
      View ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.iv_update;
      View ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      // Only reached when all five children were found; the root is cast to FrameLayout and throws
      // ClassCastException otherwise.
      return new LayoutUTabProElementAppBinding((FrameLayout) rootView, ivAdd, ivDelete, ivIcon, ivShade, ivUpdate);
    }
    // Gives the message the full resource name of the missing view rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
