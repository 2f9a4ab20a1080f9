/*
 * Wraps the pop_unbundling_device_view layout in a typed holder: a rounded root with rounded
 * cancel and confirm buttons plus title and content text views. Views reach bind either from
 * inflate or from a caller-supplied root. bind resolves the four children in order and builds the
 * binding, or throws a NullPointerException for the first missing one. The binding itself only
 * keeps references and adds no behaviour.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class PopUnbundlingDeviceViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * tvCancel and tvConfirm are RoundAppCompatTextView, while tvContent and tvTitle are plain
   * TextView. The layout must match these types, or the typed lookups in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopUnbundlingDeviceViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundAppCompatTextView tvCancel, @NonNull RoundAppCompatTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUnbundlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUnbundlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is never asked to attach, passing attachToParent true with a null
    // parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.pop_unbundling_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUnbundlingDeviceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The order is tvCancel, tvConfirm, tvContent, tvTitle. Only the first failing ID in this
      // order is reported.
      id = R.id.tvCancel;
      RoundAppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundAppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or the cast throws a ClassCastException. The
      // constructor takes the buttons before the texts, matching the field order.
      return new PopUnbundlingDeviceViewBinding((RoundConstraintLayout) rootView, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    // For example, with both buttons present but tvContent and tvTitle missing, id was last set to
    // R.id.tvContent, so the message names tvContent only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
