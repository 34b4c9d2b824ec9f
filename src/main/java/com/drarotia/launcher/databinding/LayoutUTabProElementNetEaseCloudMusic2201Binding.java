// Generated form of the view binding for layout_utab_pro_element_net_ease_cloud_music2201.xml.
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
import com.drarotia.launcher.base.widget.MarqueeHorizontalTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds four required children of the cloud music 2201 element layout, a background, a play button
 * and two marquee text views, together with the layout's FrameLayout root.
 */
public final class LayoutUTabProElementNetEaseCloudMusic2201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * mtDesc and mtTitle use the MarqueeHorizontalTextView from the base widget package, and bind
   * checks this class on assignment.
   */
  @NonNull
  public final MarqueeHorizontalTextView mtDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtTitle;

  /**
   * Stores the views as passed; only bind guarantees that they are present.
   */
  public LayoutUTabProElementNetEaseCloudMusic2201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivPlay,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutUTabProElementNetEaseCloudMusic2201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementNetEaseCloudMusic2201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the value returned is the layout root that bind requires, not parent.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_net_ease_cloud_music2201, parent, false);
    // A true attachToParent with a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_bg, iv_play, mt_desc and mt_title in that order; the first one missing stops the
   * search and is named in the exception.
   */
  @NonNull
  public static LayoutUTabProElementNetEaseCloudMusic2201Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // A view of another class under iv_play throws a ClassCastException at this assignment.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mt_desc;
      MarqueeHorizontalTextView mtDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtDesc == null) {
        break missingId;
      }

      id = R.id.mt_title;
      MarqueeHorizontalTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      // All four children were found; the cast requires the layout root to be a FrameLayout.
      return new LayoutUTabProElementNetEaseCloudMusic2201Binding((FrameLayout) rootView, ivBg, ivPlay, mtDesc, mtTitle);
    }
    // For example, if mt_desc is absent, id equals R.id.mt_desc after the break, and the message
    // names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
