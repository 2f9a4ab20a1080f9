/*
 * Binds the activity_remote_detail layout: a RelativeLayout root with an AppCompatImageView,
 * backAiv, and a MyMapView, mapview. The inflate overloads build the view tree and pass it to
 * bind. bind finds backAiv and then mapview, and either returns a binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.map.MyMapView;

public final class ActivityRemoteDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backAiv;

  @NonNull
  public final MyMapView mapview;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private ActivityRemoteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backAiv, @NonNull MyMapView mapview) {
    this.rootView = rootView;
    this.backAiv = backAiv;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_remote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If backAiv is found but mapview is not, id is left as R.id.mapview when the break fires; if
    // backAiv is missing, mapview is never searched.
    missingId: {
      id = R.id.backAiv;
      AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
      if (backAiv == null) {
        break missingId;
      }

      id = R.id.mapview;
      MyMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityRemoteDetailBinding((RelativeLayout) rootView, backAiv, mapview);
    }
    // The message carries the resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
