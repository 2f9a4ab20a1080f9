/*
 * Wraps recycle_item_image_add, a ConstraintLayout row holding the ImageView ivDelete and the
 * RoundedImageView rivImage. bind checks iv_delete first, then riv_image, and builds the binding
 * only when both are found. The inflate overloads inflate the layout, optionally add it to the
 * parent, and finish in bind.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;

public final class RecycleItemImageAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView rivImage;

  private RecycleItemImageAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView rivImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rivImage = rivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the row root; attachToParent true is
    // handled below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemImageAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.riv_image;
      // The generic lookup casts to RoundedImageView on assignment, so a riv_image view of another
      // type throws ClassCastException instead of breaking to the error path.
      RoundedImageView rivImage = ViewBindings.findChildViewById(rootView, id);
      if (rivImage == null) {
        break missingId;
      }

      return new RecycleItemImageAddBinding((ConstraintLayout) rootView, ivDelete, rivImage);
    }
    // id holds whichever identifier failed, e.g. R.id.riv_image when iv_delete was found, so
    // getResourceName yields that view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
