/*
 * Gives typed access to eight views of the activity_set_pwd layout, among them a check box, an
 * edit text and several images. inflate creates the tree and forwards its root to bind. bind
 * resolves each id in declaration order and either returns a holder whose fields are all non-null
 * or throws for the first id that is absent.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

public final class ActivitySetPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so this is that same root
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkCb;

  @NonNull
  public final RoundAppCompatTextView loginAtv;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView logoZi;

  @NonNull
  public final AppCompatEditText pwdAet;

  @NonNull
  public final AppCompatImageView pwdIcon;

  @NonNull
  public final View pwdLine;

  @NonNull
  public final AppCompatTextView xyAtv;

  private ActivitySetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkCb,
      @NonNull RoundAppCompatTextView loginAtv, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView logoZi, @NonNull AppCompatEditText pwdAet,
      @NonNull AppCompatImageView pwdIcon, @NonNull View pwdLine,
      @NonNull AppCompatTextView xyAtv) {
    this.rootView = rootView;
    this.checkCb = checkCb;
    this.loginAtv = loginAtv;
    this.logo = logo;
    this.logoZi = logoZi;
    this.pwdAet = pwdAet;
    this.pwdIcon = pwdIcon;
    this.pwdLine = pwdLine;
    this.xyAtv = xyAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout parameters are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than parent,
    // and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.checkCb;
      CheckBox checkCb = ViewBindings.findChildViewById(rootView, id);
      if (checkCb == null) {
        break missingId;
      }

      id = R.id.loginAtv;
      RoundAppCompatTextView loginAtv = ViewBindings.findChildViewById(rootView, id);
      if (loginAtv == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_zi;
      AppCompatImageView logoZi = ViewBindings.findChildViewById(rootView, id);
      if (logoZi == null) {
        break missingId;
      }

      id = R.id.pwdAet;
      AppCompatEditText pwdAet = ViewBindings.findChildViewById(rootView, id);
      if (pwdAet == null) {
        break missingId;
      }

      id = R.id.pwdIcon;
      AppCompatImageView pwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdIcon == null) {
        break missingId;
      }

      id = R.id.pwdLine;
      // Held as a plain View, so any view type carrying this id is accepted; the other lookups
      // also check the concrete type when the result is assigned.
      View pwdLine = ViewBindings.findChildViewById(rootView, id);
      if (pwdLine == null) {
        break missingId;
      }

      id = R.id.xyAtv;
      AppCompatTextView xyAtv = ViewBindings.findChildViewById(rootView, id);
      if (xyAtv == null) {
        break missingId;
      }

      // Every field is now known to be non-null. The cast on rootView is the last check and throws
      // ClassCastException for a root of another type.
      return new ActivitySetPwdBinding((ConstraintLayout) rootView, checkCb, loginAtv, logo,
          logoZi, pwdAet, pwdIcon, pwdLine, xyAtv);
    }
    // Turns the failed id into its full resource name, for example a string ending in id/pwdAet
    // when the password field is absent, so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
