/*
 * Binds the board_pop_view layout, a RoundConstraintLayout with ten required children: several
 * AppCompatTextView and RoundAppCompatTextView views, one AppCompatSeekBar and one
 * RoundAppCompatEditText. inflate builds the view tree and hands its root to bind. bind finds the
 * children by id in a fixed order and either returns a binding that holds all of them or throws a
 * NullPointerException naming the first one it could not find. The view fields are public and
 * final, so callers read the views directly from the binding once it exists.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldavio.buildbug.ui.round.RoundAppCompatEditText;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class BoardPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundAppCompatTextView addAtv;

  @NonNull
  public final AppCompatSeekBar numAsb;

  /**
   * This round edit text comes from com.veldavio.buildbug, unlike the other round views, which
   * come from this app's ui.round package.
   */
  @NonNull
  public final RoundAppCompatEditText numericalAet;

  @NonNull
  public final RoundAppCompatTextView removeAtv;

  @NonNull
  public final AppCompatTextView tip2Atv;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView unitAtv;

  private BoardPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundAppCompatTextView addAtv, @NonNull AppCompatSeekBar numAsb,
      @NonNull RoundAppCompatEditText numericalAet, @NonNull RoundAppCompatTextView removeAtv,
      @NonNull AppCompatTextView tip2Atv, @NonNull AppCompatTextView tipAtv,
      @NonNull AppCompatTextView titleAtv, @NonNull RoundAppCompatTextView tvCancel,
      @NonNull RoundAppCompatTextView tvConfirm, @NonNull AppCompatTextView unitAtv) {
    this.rootView = rootView;
    this.addAtv = addAtv;
    this.numAsb = numAsb;
    this.numericalAet = numericalAet;
    this.removeAtv = removeAtv;
    this.tip2Atv = tip2Atv;
    this.tipAtv = tipAtv;
    this.titleAtv = titleAtv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.unitAtv = unitAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. This keeps root the
    // layout's own top view, which bind needs. With attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.board_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardPopViewBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. A null result breaks out of the
    // labeled block with id unchanged, and the lines after the block turn it into a resource name
    // for the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. If several views are missing, the
      // exception names the first in this order; for example, with both addAtv and unitAtv absent,
      // it reports addAtv.
      id = R.id.addAtv;
      RoundAppCompatTextView addAtv = ViewBindings.findChildViewById(rootView, id);
      if (addAtv == null) {
        break missingId;
      }

      id = R.id.numAsb;
      AppCompatSeekBar numAsb = ViewBindings.findChildViewById(rootView, id);
      if (numAsb == null) {
        break missingId;
      }

      id = R.id.numericalAet;
      // The generic result of findChildViewById is cast to the declared type on assignment. A view
      // with this id but of another class fails here with ClassCastException, not with the
      // missing-view exception.
      RoundAppCompatEditText numericalAet = ViewBindings.findChildViewById(rootView, id);
      if (numericalAet == null) {
        break missingId;
      }

      id = R.id.removeAtv;
      RoundAppCompatTextView removeAtv = ViewBindings.findChildViewById(rootView, id);
      if (removeAtv == null) {
        break missingId;
      }

      id = R.id.tip2Atv;
      AppCompatTextView tip2Atv = ViewBindings.findChildViewById(rootView, id);
      if (tip2Atv == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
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

      id = R.id.unitAtv;
      AppCompatTextView unitAtv = ViewBindings.findChildViewById(rootView, id);
      if (unitAtv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The root cast requires the
      // layout's top element to be a RoundConstraintLayout.
      return new BoardPopViewBinding((RoundConstraintLayout) rootView, addAtv, numAsb, numericalAet,
          removeAtv, tip2Atv, tipAtv, titleAtv, tvCancel, tvConfirm, unitAtv);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // failed id, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
