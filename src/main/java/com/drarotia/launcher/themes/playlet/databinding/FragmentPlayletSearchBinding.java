// Generated form of the view binding for fragment_playlet_search.xml.
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.themes.playlet.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the search fragment's layout to its root ConstraintLayout and four child views found by
 * id: loading status, results list, search button and input. inflate never attaches while
 * inflating; it adds the root to parent itself only when attachToParent is true, so a null parent
 * with true fails. bind looks up the ids in order, and the first one not found ends the labelled
 * block and is named in a NullPointerException, so only the first missing view is reported. bind
 * casts rootView to ConstraintLayout, so any other root type throws ClassCastException.
 */
public final class FragmentPlayletSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View searchBtn;

  @NonNull
  public final TextView searchInput;

  public FragmentPlayletSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull RecyclerView recyclerView,
      @NonNull View searchBtn,
      @NonNull TextView searchInput) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayletSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayletSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_playlet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayletSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      View searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new FragmentPlayletSearchBinding((ConstraintLayout) rootView, loadingStatus, recyclerView, searchBtn, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
