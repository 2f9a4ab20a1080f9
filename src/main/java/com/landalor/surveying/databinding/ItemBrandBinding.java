/*
 * Binds the item_brand layout: a ConstraintLayout root holding a RoundedImageView, logoRiv, and a
 * TextView, tvBrandName. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up logoRiv first, then tvBrandName, and constructs the binding only when both exist.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView logoRiv;

  @NonNull
  public final TextView tvBrandName;

  private ItemBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView logoRiv, @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.logoRiv = logoRiv;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the layout root is returned. When attachToParent is true,
    // the root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both views are missing, only logoRiv is reported, because its lookup runs first and
      // breaks out before tvBrandName is tried.
      id = R.id.logoRiv;
      RoundedImageView logoRiv = ViewBindings.findChildViewById(rootView, id);
      if (logoRiv == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Both fields are non-null at this point. The root cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemBrandBinding((ConstraintLayout) rootView, logoRiv, tvBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
