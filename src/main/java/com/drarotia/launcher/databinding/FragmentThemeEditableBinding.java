// Generated form of the view binding for fragment_theme_editable.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.u_tab_pro.component.InterceptLongPressConstrainLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the fragment_theme_editable layout, whose root is an InterceptLongPressConstrainLayout,
 * along with five children found by id. The root is exposed twice, as rootView and as
 * interceptLayout.
 */
public final class FragmentThemeEditableBinding implements ViewBinding {
  @NonNull
  public final InterceptLongPressConstrainLayout rootView;

  @NonNull
  public final FrameLayout fixedContainer;

  /**
   * Always the same object as rootView, because bind fills both from the root view itself rather
   * than by a child lookup.
   */
  @NonNull
  public final InterceptLongPressConstrainLayout interceptLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View interceptView;

  @NonNull
  public final FrameLayout navigationBarContainer;

  @NonNull
  public final FrameLayout scrollableContainer;

  @NonNull
  public final FrameLayout statusBarContainer;

  /**
   * Public and unchecked. Nothing here enforces that interceptLayout and rootView are the same
   * instance; only bind arranges that.
   */
  public FragmentThemeEditableBinding(@NonNull InterceptLongPressConstrainLayout rootView,
      @NonNull FrameLayout fixedContainer,
      @NonNull InterceptLongPressConstrainLayout interceptLayout,
      @NonNull View interceptView,
      @NonNull FrameLayout navigationBarContainer,
      @NonNull FrameLayout scrollableContainer,
      @NonNull FrameLayout statusBarContainer) {
    this.rootView = rootView;
    this.fixedContainer = fixedContainer;
    this.interceptLayout = interceptLayout;
    this.interceptView = interceptView;
    this.navigationBarContainer = navigationBarContainer;
    this.scrollableContainer = scrollableContainer;
    this.statusBarContainer = statusBarContainer;
  }

  @Override
  @NonNull
  public InterceptLongPressConstrainLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout parameters. Attaching is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeEditableBinding bind(@NonNull View rootView) {
    // Tracks the child id under lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.fixed_container;
      FrameLayout fixedContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixedContainer == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this role. The cast throws
      // ClassCastException if the inflated root is another type.
      InterceptLongPressConstrainLayout interceptLayout = (InterceptLongPressConstrainLayout) rootView;

      // Reached only after fixed_container was found. If intercept_view is absent, the message
      // names intercept_view and none of the later ids.
      id = R.id.intercept_view;
      View interceptView = ViewBindings.findChildViewById(rootView, id);
      if (interceptView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_container;
      FrameLayout navigationBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContainer == null) {
        break missingId;
      }

      id = R.id.scrollable_container;
      FrameLayout scrollableContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_container;
      FrameLayout statusBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object already stored in
      // interceptLayout, so the two fields alias one view.
      return new FragmentThemeEditableBinding((InterceptLongPressConstrainLayout) rootView,
          fixedContainer, interceptLayout, interceptView, navigationBarContainer,
          scrollableContainer, statusBarContainer);
    }
    // The message names only the first missing child; any later missing ones go unreported until
    // it is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
