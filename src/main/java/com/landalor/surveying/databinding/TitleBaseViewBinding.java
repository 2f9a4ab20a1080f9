/*
 * Binds the title_base_view layout, with a FrameLayout root holding a Toolbar, two TextViews, an
 * ImageView and a plain View. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves the five children by ID in a fixed order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class TitleBaseViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vTitleLine;

  private TitleBaseViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRight,
      @NonNull Toolbar titleBar, @NonNull TextView tvCenterTitle, @NonNull TextView tvRight,
      @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.titleBar = titleBar;
    this.tvCenterTitle = tvCenterTitle;
    this.tvRight = tvRight;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false produces a detached root that the caller must add to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here. Attachment is a separate addView
    // call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseViewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookup order decides which ID the error names. If both iv_right and tv_right are missing,
    // the message names iv_right because it is checked first, and tv_right is never searched.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new TitleBaseViewBinding((FrameLayout) rootView, ivRight, titleBar, tvCenterTitle,
          tvRight, vTitleLine);
    }
    // getResourceName returns the full package:type/entry form, such as a name ending in
    // :id/tv_right. This is prefixed with the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
