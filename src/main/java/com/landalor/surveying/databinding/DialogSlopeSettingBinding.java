/*
 * Wraps the dialog_slope_setting layout so callers reach its seven child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which finds each
 * required child by id in a fixed order and builds the instance only when every lookup succeeds.
 * The private constructor is called only from bind, so each field holds a view that bind actually
 * found. The layout root must be a RoundConstraintLayout, or the cast in bind throws
 * ClassCastException.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldavio.buildbug.ui.round.RoundAppCompatEditText;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

/**
 * 坡度设置
 */
public final class DialogSlopeSettingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecreaseSlope;

  @NonNull
  public final ImageView ivInCreaseSlope;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  @NonNull
  public final RoundAppCompatEditText tvSlopeValue;

  @NonNull
  public final TextView tvTitle;

  private DialogSlopeSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivDecreaseSlope, @NonNull ImageView ivInCreaseSlope,
      @NonNull LinearLayout llCenter, @NonNull RoundAppCompatTextView tvCancel,
      @NonNull RoundAppCompatTextView tvConfirm, @NonNull RoundAppCompatEditText tvSlopeValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDecreaseSlope = ivDecreaseSlope;
    this.ivInCreaseSlope = ivInCreaseSlope;
    this.llCenter = llCenter;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSlopeValue = tvSlopeValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlopeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // stays detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlopeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout params and the view is added below instead; that way bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_slope_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlopeSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it still holds the id of the first view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it, and the return inside is
    // reached only when all seven lookups succeed.
    missingId: {
      id = R.id.ivDecreaseSlope;
      ImageView ivDecreaseSlope = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseSlope == null) {
        break missingId;
      }

      id = R.id.ivInCreaseSlope;
      ImageView ivInCreaseSlope = ViewBindings.findChildViewById(rootView, id);
      if (ivInCreaseSlope == null) {
        break missingId;
      }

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

      id = R.id.tvSlopeValue;
      RoundAppCompatEditText tvSlopeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSlopeValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RoundConstraintLayout; a different root type
      // throws ClassCastException here, after all lookups have passed.
      return new DialogSlopeSettingBinding((RoundConstraintLayout) rootView, ivDecreaseSlope,
          ivInCreaseSlope, llCenter, tvCancel, tvConfirm, tvSlopeValue, tvTitle);
    }
    // Converts the numeric id to its resource name, so a missing tvConfirm produces a message
    // naming that entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
