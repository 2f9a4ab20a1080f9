/*
 * Binds the activity_satellite_mining layout, a ConstraintLayout root with one image view and one
 * text view. inflate passes the inflated root to bind, which looks up both ids and throws naming
 * the first one it cannot find.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class ActivitySatelliteMiningBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoAiv;

  @NonNull
  public final AppCompatTextView tipAtv;

  private ActivitySatelliteMiningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoAiv, @NonNull AppCompatTextView tipAtv) {
    this.rootView = rootView;
    this.logoAiv = logoAiv;
    this.tipAtv = tipAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatelliteMiningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatelliteMiningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; parent, when given, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_satellite_mining, parent, false);
    // Needs a non-null parent whenever attachToParent is true; bind runs after the root is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySatelliteMiningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // logoAiv is checked first, so if both views are absent the exception names logoAiv and tipAtv
    // is never searched for.
    missingId: {
      id = R.id.logoAiv;
      AppCompatImageView logoAiv = ViewBindings.findChildViewById(rootView, id);
      if (logoAiv == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivitySatelliteMiningBinding((ConstraintLayout) rootView, logoAiv, tipAtv);
    }
    // Turns the id into its full resource name for the exception message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
