/*
 * Binds the backup layout's views: a RecyclerView and four TextViews below a FrameLayout root.
 * inflate expands the layout and calls bind, which resolves each id in order and throws on the
 * first one missing. The constructor is public, so code can also build a binding from views it
 * already holds and skip the lookups entirely.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for layout/layout_fragment_backup.xml.
 */
public final class LayoutFragmentBackupBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can read the root either way. It is final,
   * so it is never reassigned.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView shareCode;

  @NonNull
  public final TextView backup;

  @NonNull
  public final TextView shareCodeText;

  public LayoutFragmentBackupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView content,
      @NonNull TextView selectAll,
      @NonNull TextView shareCode,
      @NonNull TextView backup,
      @NonNull TextView shareCodeText) {
    this.rootView = rootView;
    this.content = content;
    this.selectAll = selectAll;
    this.shareCode = shareCode;
    this.backup = backup;
    this.shareCodeText = shareCodeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. Attaching, when asked
    // for, happens on the next step.
    View root = inflater.inflate(R.layout.layout_fragment_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBackupBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the exception can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.share_code;
      TextView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      id = R.id.backup;
      TextView backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.share_code_text;
      TextView shareCodeText = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is thrown
      // here.
      return new LayoutFragmentBackupBinding((FrameLayout) rootView, content, selectAll, shareCode, backup, shareCodeText);
    }
    // Example: a layout that has content and select_all but lacks share_code ends here with id =
    // R.id.share_code. backup and share_code_text are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
