/*
 * Holds typed, final references to the views of the recycle_item_mechanical_view layout so callers
 * can reach them without repeated lookups. The constructor is private, so an instance comes only
 * from the static methods. inflate builds the view tree and passes its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up each required child by id and stops
 * at the first absent one with a NullPointerException, so a returned binding always has all five
 * child fields set.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class RecycleItemMechanicalViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; bind casts whatever root it is given to
   * LinearLayout, so a root of another type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final RoundConstraintLayout mechanicalCl;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView remarkAtv;

  @NonNull
  public final RoundedImageView urlRiv;

  private RecycleItemMechanicalViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkAiv, @NonNull RoundConstraintLayout mechanicalCl,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView remarkAtv,
      @NonNull RoundedImageView urlRiv) {
    this.rootView = rootView;
    this.checkAiv = checkAiv;
    this.mechanicalCl = mechanicalCl;
    this.nameAtv = nameAtv;
    this.remarkAtv = remarkAtv;
    this.urlRiv = urlRiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemMechanicalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMechanicalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, which makes inflate return the layout's own root rather than
    // parent, the view bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.recycle_item_mechanical_view, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMechanicalViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id it was
    // searching for. Lookups run in the order shown, so if both nameAtv and urlRiv are absent, the
    // message names nameAtv.
    missingId: {
      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      id = R.id.mechanicalCl;
      RoundConstraintLayout mechanicalCl = ViewBindings.findChildViewById(rootView, id);
      if (mechanicalCl == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.remarkAtv;
      AppCompatTextView remarkAtv = ViewBindings.findChildViewById(rootView, id);
      if (remarkAtv == null) {
        break missingId;
      }

      id = R.id.urlRiv;
      RoundedImageView urlRiv = ViewBindings.findChildViewById(rootView, id);
      if (urlRiv == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view.
      return new RecycleItemMechanicalViewBinding((LinearLayout) rootView, checkAiv, mechanicalCl,
          nameAtv, remarkAtv, urlRiv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
