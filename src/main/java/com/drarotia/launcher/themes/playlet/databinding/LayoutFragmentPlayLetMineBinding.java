// Generated form of the view binding for layout_fragment_play_let_mine.xml.
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.themes.playlet.R;
import com.drarotia.launcher.widget.PlayLetEditableToolView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the playlet "mine" fragment's layout to its root ConstraintLayout and eight views found by
 * id: the editable tool view, a TabLayout with its ViewPager2, the sign-up text, avatar, user
 * info, user name and VIP icon. inflate inflates without attaching and adds the root to parent
 * only when attachToParent is true, which needs a non-null parent. bind looks up the ids in that
 * order; the first missing one ends the labelled block, and its resource name is thrown in a
 * NullPointerException. It casts the root to ConstraintLayout. The constructor is public, so a
 * binding can also be built directly from views.
 */
public final class LayoutFragmentPlayLetMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayLetEditableToolView editableToolView;

  @NonNull
  public final TabLayout mineTabLayout;

  @NonNull
  public final ViewPager2 mineViewPager;

  @NonNull
  public final TextView signUpMemberShip;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView vipIcon;

  public LayoutFragmentPlayLetMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayLetEditableToolView editableToolView,
      @NonNull TabLayout mineTabLayout,
      @NonNull ViewPager2 mineViewPager,
      @NonNull TextView signUpMemberShip,
      @NonNull ImageView userAvatar,
      @NonNull TextView userInfo,
      @NonNull TextView userName,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.editableToolView = editableToolView;
    this.mineTabLayout = mineTabLayout;
    this.mineViewPager = mineViewPager;
    this.signUpMemberShip = signUpMemberShip;
    this.userAvatar = userAvatar;
    this.userInfo = userInfo;
    this.userName = userName;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPlayLetMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPlayLetMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_play_let_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPlayLetMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editable_tool_view;
      PlayLetEditableToolView editableToolView = ViewBindings.findChildViewById(rootView, id);
      if (editableToolView == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      TabLayout mineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabLayout == null) {
        break missingId;
      }

      id = R.id.mine_view_pager;
      ViewPager2 mineViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mineViewPager == null) {
        break missingId;
      }

      id = R.id.sign_up_member_ship;
      TextView signUpMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (signUpMemberShip == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new LayoutFragmentPlayLetMineBinding((ConstraintLayout) rootView, editableToolView, mineTabLayout, mineViewPager, signUpMemberShip, userAvatar, userInfo, userName, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
