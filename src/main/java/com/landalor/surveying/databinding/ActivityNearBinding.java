/*
 * Binds the activity_near layout: a FrameLayout root holding a MyMapView, mapview, and an
 * AppCompatImageView, locationAiv. inflate hands the fresh tree to bind. bind checks locationAiv
 * first and mapview second, so when both are absent the error names locationAiv.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.map.MyMapView;

public final class ActivityNearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView locationAiv;

  /**
   * findChildViewById's result is assigned to this type without a check at the call, so a view of
   * another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final MyMapView mapview;

  private ActivityNearBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView locationAiv, @NonNull MyMapView mapview) {
    this.rootView = rootView;
    this.locationAiv = locationAiv;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached and added by hand only when attachToParent is true; that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.locationAiv;
      AppCompatImageView locationAiv = ViewBindings.findChildViewById(rootView, id);
      if (locationAiv == null) {
        break missingId;
      }

      // Searched only after locationAiv was found; a missing mapview therefore leaves id as
      // R.id.mapview.
      id = R.id.mapview;
      MyMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new ActivityNearBinding((FrameLayout) rootView, locationAiv, mapview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
