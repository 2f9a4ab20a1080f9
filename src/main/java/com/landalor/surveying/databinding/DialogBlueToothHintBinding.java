/*
 * Inflates or wraps the dialog_blue_tooth_hint layout and holds typed references to its root and
 * five child views. Either inflate overload ends in bind. bind looks up each required child by ID,
 * fails on the first one that is absent, and only then builds the holder. Callers then read the
 * public fields instead of repeating view lookups.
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
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

/**
 * Instances come only from bind, so every field is non-null once a caller holds one.
 */
public final class DialogBlueToothHintBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogBlueToothHintBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout llCenter, @NonNull RoundAppCompatTextView tvCancel,
      @NonNull RoundAppCompatTextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCenter = llCenter;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a RoundConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlueToothHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not derived from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlueToothHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards. Passing the parent
    // still lets the inflater build layout params for it. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_blue_tooth_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlueToothHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id keeps the last ID tried. If tvConfirm is missing, the
    // block stops there, tvHint and tvTitle are never searched, and the exception names tvConfirm.
    missingId: {
      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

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

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RoundConstraintLayout, for
      // example when bind is called on a child view.
      return new DialogBlueToothHintBinding((RoundConstraintLayout) rootView, llCenter, tvCancel,
          tvConfirm, tvHint, tvTitle);
    }
    // Converts the numeric ID into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
