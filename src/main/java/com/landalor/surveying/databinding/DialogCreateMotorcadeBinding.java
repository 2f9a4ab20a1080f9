/*
 * Wraps the dialog_create_motorcade layout, a ConstraintLayout root with an edit field and three
 * text views, in an object of typed, final references. Both inflate overloads go through bind.
 * bind resolves every child by ID before the constructor runs, so a partly bound instance never
 * exists.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldavio.buildbug.ui.round.RoundAppCompatEditText;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

/**
 * Fields are set once in the private constructor; etMotorcade is the only editable view bound
 * here.
 */
public final class DialogCreateMotorcadeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAppCompatEditText etMotorcade;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCreateMotorcadeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAppCompatEditText etMotorcade, @NonNull RoundAppCompatTextView tvCancel,
      @NonNull RoundAppCompatTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMotorcade = etMotorcade;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateMotorcadeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attach, leaving the root's layout
    // params to whoever adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateMotorcadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as letting the inflater
    // attach, but the inflated root, not the parent, is what reaches bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_create_motorcade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateMotorcadeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check leaves the labeled block on the first null and skips the remaining lookups. With
    // etMotorcade absent, id still equals R.id.etMotorcade when the block exits.
    missingId: {
      id = R.id.etMotorcade;
      RoundAppCompatEditText etMotorcade = ViewBindings.findChildViewById(rootView, id);
      if (etMotorcade == null) {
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

      // Reached only when all four lookups succeeded. The root is cast to ConstraintLayout, and
      // the cast throws ClassCastException if it is another type.
      return new DialogCreateMotorcadeBinding((ConstraintLayout) rootView, etMotorcade, tvCancel,
          tvConfirm, tvTitle);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
