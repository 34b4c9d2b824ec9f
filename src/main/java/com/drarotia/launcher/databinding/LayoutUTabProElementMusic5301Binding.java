// Generated form of the view binding for layout_utab_pro_element_music5301.xml.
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

public final class LayoutUTabProElementMusic5301Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLyric;

  public LayoutUTabProElementMusic5301Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLyric) {
    this.rootView = rootView;
    this.ivLyric = ivLyric;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementMusic5301Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementMusic5301Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_u_tab_pro_element_music_5_3_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementMusic5301Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lyric;
      ImageView ivLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivLyric == null) {
        break missingId;
      }

      return new LayoutUTabProElementMusic5301Binding((FrameLayout) rootView, ivLyric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
