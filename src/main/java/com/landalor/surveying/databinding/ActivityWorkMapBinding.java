/*
 * Wires four views of the activity_work_map layout, a MyMapView and three RoundLinearLayout
 * containers, to typed fields. inflate produces the tree and passes its root to bind, which checks
 * the ids in order and builds the holder only when all of them exist.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.map.MyMapView;
import com.landalor.surveying.ui.round.RoundLinearLayout;

public final class ActivityWorkMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout bottomLL;

  @NonNull
  public final RoundLinearLayout detailsLl;

  @NonNull
  public final RoundLinearLayout inviteLl;

  @NonNull
  public final MyMapView mapView;

  private ActivityWorkMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout bottomLL, @NonNull RoundLinearLayout detailsLl,
      @NonNull RoundLinearLayout inviteLl, @NonNull MyMapView mapView) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.detailsLl = detailsLl;
    this.inviteLl = inviteLl;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than attaching it; parent, when non-null, only sets the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_work_map, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bottomLL;
      RoundLinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.detailsLl;
      RoundLinearLayout detailsLl = ViewBindings.findChildViewById(rootView, id);
      if (detailsLl == null) {
        break missingId;
      }

      id = R.id.inviteLl;
      RoundLinearLayout inviteLl = ViewBindings.findChildViewById(rootView, id);
      if (inviteLl == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Checked last, so a missing map view is reported only when the three containers before it
      // were found.
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs after every lookup succeeded.
      return new ActivityWorkMapBinding((ConstraintLayout) rootView, bottomLL, detailsLl, inviteLl,
          mapView);
    }
    // For example, if detailsLl is absent, id is R.id.detailsLl, inviteLl and mapView are never
    // looked up, and the message gives the detailsLl resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
