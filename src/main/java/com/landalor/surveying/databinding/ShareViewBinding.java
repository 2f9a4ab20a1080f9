/*
 * Binds the share_view layout, whose root is a NestedScrollView, exposing three descendants:
 * bottomAiv, shareCl and topAiv. inflate builds the tree and passes its root to bind, and callers
 * can also call bind on a root they inflated themselves. bind looks up the three views in a fixed
 * order and throws a NullPointerException naming the first missing one, so a returned instance has
 * every field set.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;

public final class ShareViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to NestedScrollView, so a layout with a different top
   * element throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundedImageView bottomAiv;

  /**
   * A ConstraintLayout found by id below the scroll root; bind requires it to be present.
   */
  @NonNull
  public final ConstraintLayout shareCl;

  @NonNull
  public final AppCompatImageView topAiv;

  private ShareViewBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedImageView bottomAiv, @NonNull ConstraintLayout shareCl,
      @NonNull AppCompatImageView topAiv) {
    this.rootView = rootView;
    this.bottomAiv = bottomAiv;
    this.shareCl = shareCl;
    this.topAiv = topAiv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the NestedScrollView root rather than parent,
    // which is the view bind casts.
    View root = inflater.inflate(R.layout.share_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookup order is bottomAiv, shareCl, topAiv, so if bottomAiv and topAiv are both missing,
    // the block exits at bottomAiv and that id is reported.
    missingId: {
      id = R.id.bottomAiv;
      RoundedImageView bottomAiv = ViewBindings.findChildViewById(rootView, id);
      if (bottomAiv == null) {
        break missingId;
      }

      id = R.id.shareCl;
      ConstraintLayout shareCl = ViewBindings.findChildViewById(rootView, id);
      if (shareCl == null) {
        break missingId;
      }

      id = R.id.topAiv;
      AppCompatImageView topAiv = ViewBindings.findChildViewById(rootView, id);
      if (topAiv == null) {
        break missingId;
      }

      // All three lookups succeeded, so the constructor gets only non-null views.
      return new ShareViewBinding((NestedScrollView) rootView, bottomAiv, shareCl, topAiv);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
