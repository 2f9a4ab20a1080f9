/*
 * Inflates join_carteam_view, or wraps a tree that already exists, and exposes five child views
 * found under a RoundConstraintLayout root. inflate builds the tree detached and passes it to
 * bind. bind looks up each child in order and either returns an instance whose fields are all
 * non-null or throws, naming the first child that is missing.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class JoinCarteamViewBinding implements ViewBinding {
  /**
   * The same object passed to bind, typed as the layout's root class.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bgRiv;

  @NonNull
  public final AppCompatTextView carteamNameAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  /**
   * Reachable only from bind, which has null-checked every child beforehand.
   */
  private JoinCarteamViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView bgRiv, @NonNull AppCompatTextView carteamNameAtv,
      @NonNull AppCompatTextView nameAtv, @NonNull RoundAppCompatTextView tvCancel,
      @NonNull RoundAppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.bgRiv = bgRiv;
    this.carteamNameAtv = carteamNameAtv;
    this.nameAtv = nameAtv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinCarteamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinCarteamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params, and addView
    // below attaches the view when asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.join_carteam_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinCarteamViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because id is set before each lookup, a break reports the first missing child in the order
    // bgRiv, carteamNameAtv, nameAtv, tvCancel, tvConfirm.
    missingId: {
      id = R.id.bgRiv;
      RoundedImageView bgRiv = ViewBindings.findChildViewById(rootView, id);
      if (bgRiv == null) {
        break missingId;
      }

      id = R.id.carteamNameAtv;
      AppCompatTextView carteamNameAtv = ViewBindings.findChildViewById(rootView, id);
      if (carteamNameAtv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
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

      // A root that is not a RoundConstraintLayout throws ClassCastException here, even if all
      // five children exist.
      return new JoinCarteamViewBinding((RoundConstraintLayout) rootView, bgRiv, carteamNameAtv,
          nameAtv, tvCancel, tvConfirm);
    }
    // Only a break reaches this point. getResourceName gives the message a readable id name, and
    // an id unknown to the resources would make it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
