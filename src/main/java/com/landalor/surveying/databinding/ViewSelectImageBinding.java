/*
 * Binds the view_select_image layout, whose root is itself a RecyclerView. That root is exposed
 * both through getRoot and as rvImg. bind does no lookup by ID, so it only checks for null and
 * casts.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landalor.surveying.R;

public final class ViewSelectImageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView, so rvImg == getRoot() is true for every instance.
   */
  @NonNull
  public final RecyclerView rvImg;

  private ViewSelectImageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvImg) {
    this.rootView = rootView;
    this.rvImg = rvImg;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null for the addView call. Inflation
    // alone only uses the parent for layout parameters.
    View root = inflater.inflate(R.layout.view_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectImageBinding bind(@NonNull View rootView) {
    // Reports a null root by parameter name before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as rvImg rather than searched for. A root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewSelectImageBinding((RecyclerView) rootView, recyclerView);
  }
}
