/*
 * Wraps dialog_mu_setting, whose RoundConstraintLayout root holds six required children: a
 * LinearLayout, an edit field named numberAet, two RoundAppCompatTextView controls and two
 * TextView labels. Creation flows from inflate into bind. bind looks each child up by ID and
 * builds the holder only when all six exist. The public final fields then give callers direct
 * access without further lookups.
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

import com.veldavio.buildbug.ui.round.RoundAppCompatEditText;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class DialogMuSettingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * Its class is imported from a different package than the other round views; its declared type
   * must match the view placed under R.id.numberAet.
   */
  @NonNull
  public final RoundAppCompatEditText numberAet;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogMuSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout llCenter, @NonNull RoundAppCompatEditText numberAet,
      @NonNull RoundAppCompatTextView tvCancel, @NonNull RoundAppCompatTextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCenter = llCenter;
    this.numberAet = numberAet;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; whoever adds the root later supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMuSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With six lookups, id always reflects the one that just failed. If numberAet is missing, the
    // four later checks are skipped and the exception names numberAet.
    missingId: {
      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.numberAet;
      RoundAppCompatEditText numberAet = ViewBindings.findChildViewById(rootView, id);
      if (numberAet == null) {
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

      // Every child exists at this point; the root is cast to RoundConstraintLayout and throws
      // ClassCastException if it is some other view.
      return new DialogMuSettingBinding((RoundConstraintLayout) rootView, llCenter, numberAet,
          tvCancel, tvConfirm, tvHint, tvTitle);
    }
    // Resolves the failing ID to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
