/*
 * Wraps recycle_item_details_image, whose FrameLayout root holds one RoundedImageView. The inflate
 * overloads both call bind on the freshly inflated root, and bind also works on a view inflated
 * elsewhere. It resolves the image view once and keeps it with the root, or throws if the layout
 * lacks it.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;

public final class RecycleItemDetailsImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView valueRiv;

  private RecycleItemDetailsImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView valueRiv) {
    this.rootView = rootView;
    this.valueRiv = valueRiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no parent layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemDetailsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valueRiv;
      // The assignment casts the found view to RoundedImageView, so a view with this id of another
      // type throws ClassCastException rather than reaching the null check.
      RoundedImageView valueRiv = ViewBindings.findChildViewById(rootView, id);
      if (valueRiv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RecycleItemDetailsImageBinding((FrameLayout) rootView, valueRiv);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
