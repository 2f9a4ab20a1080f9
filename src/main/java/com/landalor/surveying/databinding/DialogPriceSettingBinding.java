/*
 * Holds the views of dialog_price_setting: a RoundConstraintLayout root, a LinearLayout, an edit
 * field named priceAet and three text views. Both inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and then call bind. bind checks five IDs in order, returns a
 * holder only when every one resolves, and throws otherwise.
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

/**
 * All references are final and assigned once, so a holder always reflects the tree it was bound
 * to.
 */
public final class DialogPriceSettingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * Declared as RoundAppCompatEditText; a view of another type under R.id.priceAet makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final RoundAppCompatEditText priceAet;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogPriceSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout llCenter, @NonNull RoundAppCompatEditText priceAet,
      @NonNull RoundAppCompatTextView tvCancel, @NonNull RoundAppCompatTextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCenter = llCenter;
    this.priceAet = priceAet;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means bind always receives the new
    // root, whether or not it was attached. If attachToParent is true, parent cannot be null.
    View root = inflater.inflate(R.layout.dialog_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is exited at the first null; with llCenter and priceAet both missing, only
    // llCenter is reported.
    missingId: {
      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.priceAet;
      RoundAppCompatEditText priceAet = ViewBindings.findChildViewById(rootView, id);
      if (priceAet == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Builds the holder after all five lookups succeeded, casting the root to
      // RoundConstraintLayout.
      return new DialogPriceSettingBinding((RoundConstraintLayout) rootView, llCenter, priceAet,
          tvCancel, tvConfirm, tvTitle);
    }
    // Maps the last attempted ID to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
