/*
 * Gives typed, non-null access to the views of the fragment_mine layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate that layout and hand its root to bind, which can
 * also be called directly on a view inflated elsewhere. bind fetches all sixteen child views by
 * id, in the same order as the fields are declared. It builds the instance through the private
 * constructor only if none is missing, and otherwise throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.text.ImageTextView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView abountItv;

  @NonNull
  public final AppCompatImageView carAiv;

  @NonNull
  public final AppCompatTextView carAtv;

  /**
   * A nested ConstraintLayout found by id under the root. It is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout centerCl;

  @NonNull
  public final AppCompatImageView editAiv;

  @NonNull
  public final AppCompatImageView farmAiv;

  @NonNull
  public final AppCompatTextView farmAtv;

  @NonNull
  public final RoundedImageView headRiv;

  @NonNull
  public final ImageTextView helpItv;

  @NonNull
  public final AppCompatImageView kfAiv;

  @NonNull
  public final AppCompatTextView kfAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final ImageTextView opinionItv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final ImageTextView settingItv;

  @NonNull
  public final AppCompatImageView topAiv;

  /**
   * Private; bind is its only caller and passes views already checked for null, in the same order
   * as these parameters.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView abountItv, @NonNull AppCompatImageView carAiv,
      @NonNull AppCompatTextView carAtv, @NonNull ConstraintLayout centerCl,
      @NonNull AppCompatImageView editAiv, @NonNull AppCompatImageView farmAiv,
      @NonNull AppCompatTextView farmAtv, @NonNull RoundedImageView headRiv,
      @NonNull ImageTextView helpItv, @NonNull AppCompatImageView kfAiv,
      @NonNull AppCompatTextView kfAtv, @NonNull AppCompatTextView nameAtv,
      @NonNull ImageTextView opinionItv, @NonNull AppCompatTextView phoneAtv,
      @NonNull ImageTextView settingItv, @NonNull AppCompatImageView topAiv) {
    this.rootView = rootView;
    this.abountItv = abountItv;
    this.carAiv = carAiv;
    this.carAtv = carAtv;
    this.centerCl = centerCl;
    this.editAiv = editAiv;
    this.farmAiv = farmAiv;
    this.farmAtv = farmAtv;
    this.headRiv = headRiv;
    this.helpItv = helpItv;
    this.kfAiv = kfAiv;
    this.kfAtv = kfAtv;
    this.nameAtv = nameAtv;
    this.opinionItv = opinionItv;
    this.phoneAtv = phoneAtv;
    this.settingItv = settingItv;
    this.topAiv = topAiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was handed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the layout root itself comes back, which is the view bind needs.
    // Attaching happens separately, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block ends either with a return of a full binding or with a break that leaves id holding
    // the missing view's id. For example, if only headRiv is absent, the seven lookups before it
    // succeed and the message names headRiv.
    missingId: {
      id = R.id.abountItv;
      ImageTextView abountItv = ViewBindings.findChildViewById(rootView, id);
      if (abountItv == null) {
        break missingId;
      }

      id = R.id.carAiv;
      AppCompatImageView carAiv = ViewBindings.findChildViewById(rootView, id);
      if (carAiv == null) {
        break missingId;
      }

      id = R.id.carAtv;
      AppCompatTextView carAtv = ViewBindings.findChildViewById(rootView, id);
      if (carAtv == null) {
        break missingId;
      }

      id = R.id.centerCl;
      ConstraintLayout centerCl = ViewBindings.findChildViewById(rootView, id);
      if (centerCl == null) {
        break missingId;
      }

      id = R.id.editAiv;
      AppCompatImageView editAiv = ViewBindings.findChildViewById(rootView, id);
      if (editAiv == null) {
        break missingId;
      }

      id = R.id.farmAiv;
      AppCompatImageView farmAiv = ViewBindings.findChildViewById(rootView, id);
      if (farmAiv == null) {
        break missingId;
      }

      id = R.id.farmAtv;
      AppCompatTextView farmAtv = ViewBindings.findChildViewById(rootView, id);
      if (farmAtv == null) {
        break missingId;
      }

      id = R.id.headRiv;
      RoundedImageView headRiv = ViewBindings.findChildViewById(rootView, id);
      if (headRiv == null) {
        break missingId;
      }

      id = R.id.helpItv;
      ImageTextView helpItv = ViewBindings.findChildViewById(rootView, id);
      if (helpItv == null) {
        break missingId;
      }

      id = R.id.kfAiv;
      AppCompatImageView kfAiv = ViewBindings.findChildViewById(rootView, id);
      if (kfAiv == null) {
        break missingId;
      }

      id = R.id.kfAtv;
      AppCompatTextView kfAtv = ViewBindings.findChildViewById(rootView, id);
      if (kfAtv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.opinionItv;
      ImageTextView opinionItv = ViewBindings.findChildViewById(rootView, id);
      if (opinionItv == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.settingItv;
      ImageTextView settingItv = ViewBindings.findChildViewById(rootView, id);
      if (settingItv == null) {
        break missingId;
      }

      id = R.id.topAiv;
      AppCompatImageView topAiv = ViewBindings.findChildViewById(rootView, id);
      if (topAiv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all lookups succeed, so a layout that both lacks a view and has the wrong root
      // reports the missing view first.
      return new FragmentMineBinding((ConstraintLayout) rootView, abountItv, carAiv, carAtv,
          centerCl, editAiv, farmAiv, farmAtv, headRiv, helpItv, kfAiv, kfAtv, nameAtv, opinionItv,
          phoneAtv, settingItv, topAiv);
    }
    // Resolves the id through the view's own resources into its readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
