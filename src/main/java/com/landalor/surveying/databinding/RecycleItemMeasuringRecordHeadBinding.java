/*
 * Wraps recycle_item_measuring_record_head, a ConstraintLayout row with two text views, contentAtv
 * and timeAtv. bind looks them up in that order and either returns a binding holding the root and
 * both views or throws naming the first one missing. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind.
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

public final class RecycleItemMeasuringRecordHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentAtv;

  @NonNull
  public final AppCompatTextView timeAtv;

  private RecycleItemMeasuringRecordHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentAtv, @NonNull AppCompatTextView timeAtv) {
    this.rootView = rootView;
    this.contentAtv = contentAtv;
    this.timeAtv = timeAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemMeasuringRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMeasuringRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the row root, not the
    // parent. attachToParent is applied afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_measuring_record_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMeasuringRecordHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentAtv;
      AppCompatTextView contentAtv = ViewBindings.findChildViewById(rootView, id);
      if (contentAtv == null) {
        break missingId;
      }

      // Reached only if contentAtv was found; resetting id first means a missing timeAtv, not
      // contentAtv, appears in the error.
      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, including any subclass, or this cast throws
      // ClassCastException.
      return new RecycleItemMeasuringRecordHeadBinding((ConstraintLayout) rootView, contentAtv,
          timeAtv);
    }
    // getResourceName maps the numeric id back to its resource name for the message, such as the
    // timeAtv entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
