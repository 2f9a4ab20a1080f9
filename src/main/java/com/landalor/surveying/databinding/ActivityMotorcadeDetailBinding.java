/*
 * Inflates or wraps the activity_motorcade_detail layout and holds typed references to five of its
 * child views plus the ConstraintLayout root. Both inflate overloads lead into bind. bind looks up
 * each view by id in a fixed order, then either builds the binding through the private constructor
 * or throws a NullPointerException naming the first id it could not find. The fields are final, so
 * a binding always reflects the view tree it was built from; a new tree needs a new binding.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundLinearLayout;

public final class ActivityMotorcadeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editAiv;

  @NonNull
  public final RoundLinearLayout invitationLl;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView timeAtv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMotorcadeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editAiv, @NonNull RoundLinearLayout invitationLl,
      @NonNull RecyclerView memberRv, @NonNull AppCompatTextView nameAtv,
      @NonNull AppCompatTextView timeAtv) {
    this.rootView = rootView;
    this.editAiv = editAiv;
    this.invitationLl = invitationLl;
    this.memberRv = memberRv;
    this.nameAtv = nameAtv;
    this.timeAtv = timeAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotorcadeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotorcadeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_motorcade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotorcadeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break, id names the view that failed.
    // For example, if editAiv and invitationLl are found but memberRv is not, id ends as
    // R.id.memberRv and nameAtv and timeAtv are never searched.
    missingId: {
      id = R.id.editAiv;
      AppCompatImageView editAiv = ViewBindings.findChildViewById(rootView, id);
      if (editAiv == null) {
        break missingId;
      }

      id = R.id.invitationLl;
      RoundLinearLayout invitationLl = ViewBindings.findChildViewById(rootView, id);
      if (invitationLl == null) {
        break missingId;
      }

      id = R.id.memberRv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityMotorcadeDetailBinding((ConstraintLayout) rootView, editAiv,
          invitationLl, memberRv, nameAtv, timeAtv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
