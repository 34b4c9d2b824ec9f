// Generated form of the view binding for layout_fragment_hot_music_collection.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Holds typed references to six views of the hot-music collection layout under a FrameLayout root.
 * The constructor and rootView are public, so an instance can also be built directly, skipping the
 * lookups and null checks in bind.
 */
public final class LayoutFragmentHotMusicCollectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Declared as plain View, so bind accepts any view class that carries R.id.tv_all_save.
   */
  @NonNull
  public final View tvAllSave;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvTitle;

  public LayoutFragmentHotMusicCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShareIcon,
      @NonNull RecyclerView rvList,
      @NonNull View tvAllSave,
      @NonNull TextView tvDesc,
      @NonNull TextView tvShareDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShareIcon = ivShareIcon;
    this.rvList = rvList;
    this.tvAllSave = tvAllSave;
    this.tvDesc = tvDesc;
    this.tvShareDesc = tvShareDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHotMusicCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams until something later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHotMusicCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching with addView afterwards means this call
    // always returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_fragment_hot_music_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHotMusicCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the one shared
    // error path; control leaves the block without returning only through a break.
    missingId: {
      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Each id is mandatory: if iv_share_icon exists but rv_list does not, id is left at
      // R.id.rv_list and the four remaining lookups are skipped.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_all_save;
      View tvAllSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSave == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutFragmentHotMusicCollectionBinding((FrameLayout) rootView, ivShareIcon, rvList, tvAllSave, tvDesc, tvShareDesc, tvTitle);
    }
    // getResourceName turns that int into its full resource name, so the message shows a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
