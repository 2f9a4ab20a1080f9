/*
 * Wraps the down_time_item_view layout, a LinearLayout root holding seven AppCompatTextView
 * children, and exposes them as final fields. inflate builds the view tree and delegates to bind,
 * which resolves each child by id in declaration order and throws NullPointerException naming the
 * first id it cannot find. Field names are camelCase while the resource ids are snake_case, for
 * example tvDayItem is looked up as R.id.tv_day_item, so renaming an id in the layout means
 * editing the matching lookup in bind.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

/**
 * 倒计时条形
 */
public final class DownTimeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDayItem;

  @NonNull
  public final AppCompatTextView tvDaySymbol;

  @NonNull
  public final AppCompatTextView tvHoursItem;

  @NonNull
  public final AppCompatTextView tvHoursSymbol;

  @NonNull
  public final AppCompatTextView tvMinutesItem;

  @NonNull
  public final AppCompatTextView tvMinutesSymbol;

  @NonNull
  public final AppCompatTextView tvSecondsItem;

  private DownTimeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDayItem, @NonNull AppCompatTextView tvDaySymbol,
      @NonNull AppCompatTextView tvHoursItem, @NonNull AppCompatTextView tvHoursSymbol,
      @NonNull AppCompatTextView tvMinutesItem, @NonNull AppCompatTextView tvMinutesSymbol,
      @NonNull AppCompatTextView tvSecondsItem) {
    this.rootView = rootView;
    this.tvDayItem = tvDayItem;
    this.tvDaySymbol = tvDaySymbol;
    this.tvHoursItem = tvHoursItem;
    this.tvHoursSymbol = tvHoursSymbol;
    this.tvMinutesItem = tvMinutesItem;
    this.tvMinutesSymbol = tvMinutesSymbol;
    this.tvSecondsItem = tvSecondsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownTimeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownTimeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below so that bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.down_time_item_view, parent, false);
    // With attachToParent true and a null parent, this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownTimeItemViewBinding bind(@NonNull View rootView) {
    // Updated to each id just before its lookup, so the error path reports exactly the view that
    // was missing.
    int id;
    // Every null lookup breaks out of this block; only a complete set of seven views reaches the
    // constructor.
    missingId: {
      id = R.id.tv_day_item;
      AppCompatTextView tvDayItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDayItem == null) {
        break missingId;
      }

      id = R.id.tv_day_symbol;
      AppCompatTextView tvDaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySymbol == null) {
        break missingId;
      }

      id = R.id.tv_hours_item;
      AppCompatTextView tvHoursItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursItem == null) {
        break missingId;
      }

      id = R.id.tv_hours_symbol;
      AppCompatTextView tvHoursSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursSymbol == null) {
        break missingId;
      }

      id = R.id.tv_minutes_item;
      AppCompatTextView tvMinutesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesItem == null) {
        break missingId;
      }

      id = R.id.tv_minutes_symbol;
      AppCompatTextView tvMinutesSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesSymbol == null) {
        break missingId;
      }

      id = R.id.tv_seconds_item;
      AppCompatTextView tvSecondsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DownTimeItemViewBinding((LinearLayout) rootView, tvDayItem, tvDaySymbol,
          tvHoursItem, tvHoursSymbol, tvMinutesItem, tvMinutesSymbol, tvSecondsItem);
    }
    // The resource name, not the integer id, goes into the exception text so the missing view can
    // be identified from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
