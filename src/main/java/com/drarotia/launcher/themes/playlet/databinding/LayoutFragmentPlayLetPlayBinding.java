// Generated form of the view binding for layout_fragment_play_let_play.xml.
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
import androidx.cardview.widget.CardView;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.themes.playlet.R;
import com.drarotia.launcher.widget.PlayLetPlayerFullscreen;
import com.drarotia.launcher.widget.PlayLetPlayerWindow;
import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to the nineteen child views of one inflated layout plus its ConstraintLayout
 * root. bind builds an instance only when all nineteen are found, so each field is non-null from
 * construction on and none is ever reassigned.
 */
public final class LayoutFragmentPlayLetPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cdVideoView;

  @NonNull
  public final PlayLetPlayerFullscreen fullscreenPlayer;

  /**
   * Declared as plain View, as are tvBack, tvEpisode and tvRecommend, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View groupWindow;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final RecyclerView rvEpisodeList;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TabLayout tabCategory;

  /**
   * tabEpisode and tlEpisode are two separate TabLayout objects found under different ids;
   * changing tabs on one does not affect the other.
   */
  @NonNull
  public final TabLayout tabEpisode;

  @NonNull
  public final TabLayout tlEpisode;

  @NonNull
  public final View tvBack;

  @NonNull
  public final View tvEpisode;

  @NonNull
  public final TextView tvEpisodeCount;

  @NonNull
  public final TextView tvEpisodeNum;

  @NonNull
  public final View tvRecommend;

  @NonNull
  public final TextView tvRecommendation;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  @NonNull
  public final PlayLetPlayerWindow windowPlayer;

  public LayoutFragmentPlayLetPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdVideoView,
      @NonNull PlayLetPlayerFullscreen fullscreenPlayer,
      @NonNull View groupWindow,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull RecyclerView rvEpisodeList,
      @NonNull RecyclerView rvRecommendList,
      @NonNull TabLayout tabCategory,
      @NonNull TabLayout tabEpisode,
      @NonNull TabLayout tlEpisode,
      @NonNull View tvBack,
      @NonNull View tvEpisode,
      @NonNull TextView tvEpisodeCount,
      @NonNull TextView tvEpisodeNum,
      @NonNull View tvRecommend,
      @NonNull TextView tvRecommendation,
      @NonNull TextView tvSummary,
      @NonNull TextView tvTitle,
      @NonNull TXCloudVideoView txCloudVideoView,
      @NonNull PlayLetPlayerWindow windowPlayer) {
    this.rootView = rootView;
    this.cdVideoView = cdVideoView;
    this.fullscreenPlayer = fullscreenPlayer;
    this.groupWindow = groupWindow;
    this.loadingStatus = loadingStatus;
    this.rvEpisodeList = rvEpisodeList;
    this.rvRecommendList = rvRecommendList;
    this.tabCategory = tabCategory;
    this.tabEpisode = tabEpisode;
    this.tlEpisode = tlEpisode;
    this.tvBack = tvBack;
    this.tvEpisode = tvEpisode;
    this.tvEpisodeCount = tvEpisodeCount;
    this.tvEpisodeNum = tvEpisodeNum;
    this.tvRecommend = tvRecommend;
    this.tvRecommendation = tvRecommendation;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.txCloudVideoView = txCloudVideoView;
    this.windowPlayer = windowPlayer;
  }

  /**
   * Returns the same object bind was given; when inflate is called without attaching, the caller
   * must place this root in a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPlayLetPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached. The layout_ attributes on the XML root are
    // not turned into layout params, because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPlayLetPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs; passing true would make it return the parent instead.
    View root = inflater.inflate(R.layout.layout_fragment_play_let_play, parent, false);
    // Attachment is done here by hand; a true flag with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPlayLetPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, so when several are absent
    // only the earliest is reported. id is set before each search to make that possible.
    missingId: {
      id = R.id.cd_video_view;
      // findChildViewById searches the children of rootView; if rootView is not a ViewGroup, every
      // lookup returns null and cd_video_view is reported as missing. A view with a matching id
      // but another class throws ClassCastException at the assignment instead of breaking out.
      CardView cdVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cdVideoView == null) {
        break missingId;
      }

      id = R.id.fullscreen_player;
      PlayLetPlayerFullscreen fullscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenPlayer == null) {
        break missingId;
      }

      id = R.id.group_window;
      View groupWindow = ViewBindings.findChildViewById(rootView, id);
      if (groupWindow == null) {
        break missingId;
      }

      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.rv_episode_list;
      RecyclerView rvEpisodeList = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeList == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tab_category;
      TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tab_episode;
      TabLayout tabEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tabEpisode == null) {
        break missingId;
      }

      id = R.id.tl_episode;
      TabLayout tlEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tlEpisode == null) {
        break missingId;
      }

      id = R.id.tv_back;
      View tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_episode;
      View tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_episode_count;
      TextView tvEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeCount == null) {
        break missingId;
      }

      id = R.id.tv_episode_num;
      TextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      View tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tx_cloud_video_view;
      TXCloudVideoView txCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudVideoView == null) {
        break missingId;
      }

      id = R.id.window_player;
      PlayLetPlayerWindow windowPlayer = ViewBindings.findChildViewById(rootView, id);
      if (windowPlayer == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups, so a root that is not a ConstraintLayout
      // passes every check and then throws ClassCastException.
      return new LayoutFragmentPlayLetPlayBinding((ConstraintLayout) rootView, cdVideoView, fullscreenPlayer, groupWindow, loadingStatus, rvEpisodeList, rvRecommendList, tabCategory, tabEpisode, tlEpisode, tvBack, tvEpisode, tvEpisodeCount, tvEpisodeNum, tvRecommend, tvRecommendation, tvSummary, tvTitle, txCloudVideoView, windowPlayer);
    }
    // getResourceName turns the int into a package:type/entry string, for example one ending in
    // id/tv_title when that view is missing, so the message points at the id used in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
