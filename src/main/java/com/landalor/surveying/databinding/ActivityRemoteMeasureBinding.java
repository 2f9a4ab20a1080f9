/*
 * Wraps the view tree of the activity_remote_measure layout, exposing its root ConstraintLayout
 * and thirty-one child views as final public fields. A caller either passes a LayoutInflater to an
 * inflate overload, which inflates the layout and hands the root to bind, or calls bind directly
 * on an existing tree. bind looks up every required child by id in a fixed order and builds the
 * binding only if all are found; otherwise it throws, naming the first missing id. Once built, the
 * binding keeps no other state and its references never change.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.map.MyMapView;
import com.landalor.surveying.ui.progress.ProgressView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view inside the tree returned by getRoot.
 */
public final class ActivityRemoteMeasureBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the given root to that class; a tree with another
   * root class fails there instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set exactly once and is non-null, because bind throws rather than
   * constructing when any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView againAtv;

  @NonNull
  public final AppCompatTextView areaAtv;

  /**
   * Declared as plain TextView, so only TextView methods are reachable through this field even if
   * the inflated view is a subclass.
   */
  @NonNull
  public final TextView areaValueAtv;

  @NonNull
  public final AppCompatImageView backAiv;

  @NonNull
  public final RoundConstraintLayout bottomCl;

  @NonNull
  public final AppCompatTextView endAtv;

  @NonNull
  public final ProgressView endView;

  @NonNull
  public final View lineV;

  @NonNull
  public final AppCompatTextView locationAtv;

  @NonNull
  public final AppCompatTextView locationKeyATV;

  @NonNull
  public final MyMapView mapview;

  @NonNull
  public final AppCompatTextView messageAtv;

  @NonNull
  public final AppCompatTextView muAtv;

  @NonNull
  public final TextView muValueAtv;

  @NonNull
  public final AppCompatTextView sateAtv;

  @NonNull
  public final AppCompatTextView sateKeyAtv;

  @NonNull
  public final AppCompatTextView speedAtv;

  @NonNull
  public final TextView speedValueAtv;

  @NonNull
  public final AppCompatTextView startAtv;

  @NonNull
  public final ProgressView startView;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView stopAtv;

  @NonNull
  public final ProgressView stopView;

  @NonNull
  public final AppCompatTextView stuasAtv;

  @NonNull
  public final AppCompatTextView timeAtv;

  @NonNull
  public final TextView timeValueAtv;

  @NonNull
  public final RoundConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView totalPriceAtv;

  @NonNull
  public final TextView totalPriceValueAtv;

  @NonNull
  public final AppCompatTextView unitPriceAtv;

  @NonNull
  public final TextView unitPriceValueAtv;

  /**
   * Arguments arrive in the same alphabetical id order that bind checks them in, and are stored
   * without further checks.
   */
  private ActivityRemoteMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView againAtv, @NonNull AppCompatTextView areaAtv,
      @NonNull TextView areaValueAtv, @NonNull AppCompatImageView backAiv,
      @NonNull RoundConstraintLayout bottomCl, @NonNull AppCompatTextView endAtv,
      @NonNull ProgressView endView, @NonNull View lineV, @NonNull AppCompatTextView locationAtv,
      @NonNull AppCompatTextView locationKeyATV, @NonNull MyMapView mapview,
      @NonNull AppCompatTextView messageAtv, @NonNull AppCompatTextView muAtv,
      @NonNull TextView muValueAtv, @NonNull AppCompatTextView sateAtv,
      @NonNull AppCompatTextView sateKeyAtv, @NonNull AppCompatTextView speedAtv,
      @NonNull TextView speedValueAtv, @NonNull AppCompatTextView startAtv,
      @NonNull ProgressView startView, @NonNull AppCompatTextView statusAtv,
      @NonNull AppCompatTextView stopAtv, @NonNull ProgressView stopView,
      @NonNull AppCompatTextView stuasAtv, @NonNull AppCompatTextView timeAtv,
      @NonNull TextView timeValueAtv, @NonNull RoundConstraintLayout topCl,
      @NonNull AppCompatTextView totalPriceAtv, @NonNull TextView totalPriceValueAtv,
      @NonNull AppCompatTextView unitPriceAtv, @NonNull TextView unitPriceValueAtv) {
    this.rootView = rootView;
    this.againAtv = againAtv;
    this.areaAtv = areaAtv;
    this.areaValueAtv = areaValueAtv;
    this.backAiv = backAiv;
    this.bottomCl = bottomCl;
    this.endAtv = endAtv;
    this.endView = endView;
    this.lineV = lineV;
    this.locationAtv = locationAtv;
    this.locationKeyATV = locationKeyATV;
    this.mapview = mapview;
    this.messageAtv = messageAtv;
    this.muAtv = muAtv;
    this.muValueAtv = muValueAtv;
    this.sateAtv = sateAtv;
    this.sateKeyAtv = sateKeyAtv;
    this.speedAtv = speedAtv;
    this.speedValueAtv = speedValueAtv;
    this.startAtv = startAtv;
    this.startView = startView;
    this.statusAtv = statusAtv;
    this.stopAtv = stopAtv;
    this.stopView = stopView;
    this.stuasAtv = stuasAtv;
    this.timeAtv = timeAtv;
    this.timeValueAtv = timeValueAtv;
    this.topCl = topCl;
    this.totalPriceAtv = totalPriceAtv;
    this.totalPriceValueAtv = totalPriceValueAtv;
    this.unitPriceAtv = unitPriceAtv;
    this.unitPriceValueAtv = unitPriceValueAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the top of the tree all fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityRemoteMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML are not applied until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root; false is always passed, so
    // attaching never happens inside the inflater and is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_remote_measure, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the one-argument overload always passes false and never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after attaching, so a missing child id throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches below rootView, for each id, and works on
   * any tree with these ids and a ConstraintLayout root; a view with a matching id but an
   * incompatible class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityRemoteMeasureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // The search stops at the first failure: if both areaAtv and mapview are absent, only areaAtv
    // is reported, and ids after it are never looked up.
    missingId: {
      // id is set before each lookup, so at any break it names exactly the view just found
      // missing.
      id = R.id.againAtv;
      AppCompatTextView againAtv = ViewBindings.findChildViewById(rootView, id);
      if (againAtv == null) {
        break missingId;
      }

      id = R.id.areaAtv;
      AppCompatTextView areaAtv = ViewBindings.findChildViewById(rootView, id);
      if (areaAtv == null) {
        break missingId;
      }

      id = R.id.areaValueAtv;
      TextView areaValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (areaValueAtv == null) {
        break missingId;
      }

      id = R.id.backAiv;
      AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
      if (backAiv == null) {
        break missingId;
      }

      id = R.id.bottomCl;
      RoundConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.endAtv;
      AppCompatTextView endAtv = ViewBindings.findChildViewById(rootView, id);
      if (endAtv == null) {
        break missingId;
      }

      id = R.id.endView;
      ProgressView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.locationAtv;
      AppCompatTextView locationAtv = ViewBindings.findChildViewById(rootView, id);
      if (locationAtv == null) {
        break missingId;
      }

      id = R.id.locationKeyATV;
      AppCompatTextView locationKeyATV = ViewBindings.findChildViewById(rootView, id);
      if (locationKeyATV == null) {
        break missingId;
      }

      id = R.id.mapview;
      MyMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.messageAtv;
      AppCompatTextView messageAtv = ViewBindings.findChildViewById(rootView, id);
      if (messageAtv == null) {
        break missingId;
      }

      id = R.id.muAtv;
      AppCompatTextView muAtv = ViewBindings.findChildViewById(rootView, id);
      if (muAtv == null) {
        break missingId;
      }

      id = R.id.muValueAtv;
      TextView muValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (muValueAtv == null) {
        break missingId;
      }

      id = R.id.sateAtv;
      AppCompatTextView sateAtv = ViewBindings.findChildViewById(rootView, id);
      if (sateAtv == null) {
        break missingId;
      }

      id = R.id.sateKeyAtv;
      AppCompatTextView sateKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (sateKeyAtv == null) {
        break missingId;
      }

      id = R.id.speedAtv;
      AppCompatTextView speedAtv = ViewBindings.findChildViewById(rootView, id);
      if (speedAtv == null) {
        break missingId;
      }

      id = R.id.speedValueAtv;
      TextView speedValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (speedValueAtv == null) {
        break missingId;
      }

      id = R.id.startAtv;
      AppCompatTextView startAtv = ViewBindings.findChildViewById(rootView, id);
      if (startAtv == null) {
        break missingId;
      }

      id = R.id.startView;
      ProgressView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.stopAtv;
      AppCompatTextView stopAtv = ViewBindings.findChildViewById(rootView, id);
      if (stopAtv == null) {
        break missingId;
      }

      id = R.id.stopView;
      ProgressView stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.stuasAtv;
      AppCompatTextView stuasAtv = ViewBindings.findChildViewById(rootView, id);
      if (stuasAtv == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      id = R.id.timeValueAtv;
      TextView timeValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeValueAtv == null) {
        break missingId;
      }

      id = R.id.topCl;
      RoundConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.totalPriceAtv;
      AppCompatTextView totalPriceAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceAtv == null) {
        break missingId;
      }

      id = R.id.totalPriceValueAtv;
      TextView totalPriceValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValueAtv == null) {
        break missingId;
      }

      id = R.id.unitPriceAtv;
      AppCompatTextView unitPriceAtv = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceAtv == null) {
        break missingId;
      }

      id = R.id.unitPriceValueAtv;
      TextView unitPriceValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceValueAtv == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed; the root is cast only here, so a tree
      // with every id but a different root class fails with ClassCastException, not the message
      // below.
      return new ActivityRemoteMeasureBinding((ConstraintLayout) rootView, againAtv, areaAtv,
          areaValueAtv, backAiv, bottomCl, endAtv, endView, lineV, locationAtv, locationKeyATV,
          mapview, messageAtv, muAtv, muValueAtv, sateAtv, sateKeyAtv, speedAtv, speedValueAtv,
          startAtv, startView, statusAtv, stopAtv, stopView, stuasAtv, timeAtv, timeValueAtv, topCl,
          totalPriceAtv, totalPriceValueAtv, unitPriceAtv, unitPriceValueAtv);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, for example
    // "com.landalor.surveying:id/againAtv", so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads therefore get either a complete binding or
    // this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
