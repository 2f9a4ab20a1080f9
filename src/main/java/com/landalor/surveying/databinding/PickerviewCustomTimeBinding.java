/*
 * Binds the pickerview_custom_time layout, whose LinearLayout root contains a nested LinearLayout
 * plus cancel and define text views, into a typed holder. Views reach bind either from inflate or
 * from a caller that inflated them elsewhere. bind resolves the children in declaration order and
 * returns the holder or throws for the first missing one.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * timepicker is a nested container found by ID, separate from rootView, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefine;

  private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timepicker, @NonNull TextView tvCancel, @NonNull TextView tvDefine) {
    this.rootView = rootView;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvDefine = tvDefine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored by the inflater itself, which always gets false. When it is true,
    // the later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      // tv_cancel is resolved within this rootView only, so the same ID appearing in other layouts
      // does not interfere.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The confirm-side child here has the ID tv_define. Code that expects a tv_finish child will
      // not find one in this layout.
      id = R.id.tv_define;
      TextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the root given to bind is not a LinearLayout.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, timepicker, tvCancel,
          tvDefine);
    }
    // If timepicker is present but tv_cancel is absent, id was last set to R.id.tv_cancel, so the
    // message names tv_cancel and the tv_define lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
