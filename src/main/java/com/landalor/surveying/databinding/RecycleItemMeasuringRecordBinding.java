/*
 * Wraps recycle_item_measuring_record, whose RoundConstraintLayout root holds twelve child views:
 * five key and value text view pairs (area, bz, end time, price, start time), a status text view
 * and an AppCompatImageView. bind resolves the children one by one in a fixed order and builds the
 * binding only when all twelve are found. Any gap throws a NullPointerException naming the first
 * missing id. The inflate overloads inflate the layout, attach it by hand when asked, and finish
 * in bind, so every binding obtained here has all fields non-null.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class RecycleItemMeasuringRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView areaKeyAtv;

  @NonNull
  public final AppCompatTextView areaValueAtv;

  @NonNull
  public final AppCompatTextView bzKeyAtv;

  @NonNull
  public final AppCompatTextView bzValueAtv;

  @NonNull
  public final AppCompatTextView endTimeKeyAtv;

  @NonNull
  public final AppCompatTextView endTimeValueAtv;

  @NonNull
  public final AppCompatTextView priceKeyAtv;

  @NonNull
  public final AppCompatTextView priceValueAtv;

  @NonNull
  public final AppCompatTextView startTimeKeyAtv;

  @NonNull
  public final AppCompatTextView startTimeValueAtv;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatImageView urlAiv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RecycleItemMeasuringRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView areaKeyAtv, @NonNull AppCompatTextView areaValueAtv,
      @NonNull AppCompatTextView bzKeyAtv, @NonNull AppCompatTextView bzValueAtv,
      @NonNull AppCompatTextView endTimeKeyAtv, @NonNull AppCompatTextView endTimeValueAtv,
      @NonNull AppCompatTextView priceKeyAtv, @NonNull AppCompatTextView priceValueAtv,
      @NonNull AppCompatTextView startTimeKeyAtv, @NonNull AppCompatTextView startTimeValueAtv,
      @NonNull AppCompatTextView statusAtv, @NonNull AppCompatImageView urlAiv) {
    this.rootView = rootView;
    this.areaKeyAtv = areaKeyAtv;
    this.areaValueAtv = areaValueAtv;
    this.bzKeyAtv = bzKeyAtv;
    this.bzValueAtv = bzValueAtv;
    this.endTimeKeyAtv = endTimeKeyAtv;
    this.endTimeValueAtv = endTimeValueAtv;
    this.priceKeyAtv = priceKeyAtv;
    this.priceValueAtv = priceValueAtv;
    this.startTimeKeyAtv = startTimeKeyAtv;
    this.startTimeValueAtv = startTimeValueAtv;
    this.statusAtv = statusAtv;
    this.urlAiv = urlAiv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemMeasuringRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMeasuringRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters and returns the row root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_measuring_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMeasuringRecordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and tells the
    // error path which lookup failed.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its parameters; the first null ends the
      // search, so later views are not checked.
      id = R.id.areaKeyAtv;
      AppCompatTextView areaKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (areaKeyAtv == null) {
        break missingId;
      }

      id = R.id.areaValueAtv;
      AppCompatTextView areaValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (areaValueAtv == null) {
        break missingId;
      }

      id = R.id.bzKeyAtv;
      AppCompatTextView bzKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (bzKeyAtv == null) {
        break missingId;
      }

      id = R.id.bzValueAtv;
      AppCompatTextView bzValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (bzValueAtv == null) {
        break missingId;
      }

      id = R.id.endTimeKeyAtv;
      AppCompatTextView endTimeKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeKeyAtv == null) {
        break missingId;
      }

      id = R.id.endTimeValueAtv;
      AppCompatTextView endTimeValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeValueAtv == null) {
        break missingId;
      }

      id = R.id.priceKeyAtv;
      AppCompatTextView priceKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceKeyAtv == null) {
        break missingId;
      }

      // Worked case: if the layout lacks priceValueAtv, the seven lookups above succeed and this
      // one returns null. The break leaves id at R.id.priceValueAtv, the exception names that
      // resource, and the four remaining lookups are skipped.
      id = R.id.priceValueAtv;
      AppCompatTextView priceValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceValueAtv == null) {
        break missingId;
      }

      id = R.id.startTimeKeyAtv;
      AppCompatTextView startTimeKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeKeyAtv == null) {
        break missingId;
      }

      id = R.id.startTimeValueAtv;
      AppCompatTextView startTimeValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValueAtv == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      // The last lookup is an image view; the assignment casts to AppCompatImageView, so a urlAiv
      // of another type throws ClassCastException.
      id = R.id.urlAiv;
      AppCompatImageView urlAiv = ViewBindings.findChildViewById(rootView, id);
      if (urlAiv == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the root must be a RoundConstraintLayout or the
      // cast throws.
      return new RecycleItemMeasuringRecordBinding((RoundConstraintLayout) rootView, areaKeyAtv,
          areaValueAtv, bzKeyAtv, bzValueAtv, endTimeKeyAtv, endTimeValueAtv, priceKeyAtv,
          priceValueAtv, startTimeKeyAtv, startTimeValueAtv, statusAtv, urlAiv);
    }
    // Only the first missing view in lookup order is reported, so a layout lacking several of them
    // shows just one per exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
