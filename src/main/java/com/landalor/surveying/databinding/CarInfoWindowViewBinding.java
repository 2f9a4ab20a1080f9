/*
 * Binds the car_info_window_view layout, a ConstraintLayout with three AppCompatTextView children
 * and one RoundAppCompatTextView. inflate builds the tree, adds it to a parent if asked, and
 * passes the root to bind. bind finds distanceKey, distanceValue, navigationAtv and userAtv in
 * that order, and stops at the first missing one with a NullPointerException that names its
 * resource.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

public final class CarInfoWindowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView distanceKey;

  @NonNull
  public final AppCompatTextView distanceValue;

  @NonNull
  public final RoundAppCompatTextView navigationAtv;

  @NonNull
  public final AppCompatTextView userAtv;

  private CarInfoWindowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView distanceKey, @NonNull AppCompatTextView distanceValue,
      @NonNull RoundAppCompatTextView navigationAtv, @NonNull AppCompatTextView userAtv) {
    this.rootView = rootView;
    this.distanceKey = distanceKey;
    this.distanceValue = distanceValue;
    this.navigationAtv = navigationAtv;
    this.userAtv = userAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // keeps root as the layout's top view. attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.car_info_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarInfoWindowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.distanceKey;
      AppCompatTextView distanceKey = ViewBindings.findChildViewById(rootView, id);
      if (distanceKey == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      AppCompatTextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.navigationAtv;
      // navigationAtv must be a RoundAppCompatTextView in the layout; a plain text view with this
      // id fails with ClassCastException at this assignment.
      RoundAppCompatTextView navigationAtv = ViewBindings.findChildViewById(rootView, id);
      if (navigationAtv == null) {
        break missingId;
      }

      id = R.id.userAtv;
      AppCompatTextView userAtv = ViewBindings.findChildViewById(rootView, id);
      if (userAtv == null) {
        break missingId;
      }

      // Runs only when every lookup in the block succeeded. Any break skips it and goes to the
      // exception below.
      return new CarInfoWindowViewBinding((ConstraintLayout) rootView, distanceKey, distanceValue,
          navigationAtv, userAtv);
    }
    // id still holds the lookup that failed; for example, if only userAtv is absent, the message
    // names userAtv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
