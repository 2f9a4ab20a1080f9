/*
 * Turns the activity_forget layout into an object that holds a ConstraintLayout root and typed
 * references to thirteen named child views. Callers either pass a LayoutInflater to an inflate
 * method, which builds the view tree and hands its root to bind, or pass an existing root straight
 * to bind. bind looks up each child by id in a fixed order. It constructs the holder only after
 * every lookup succeeds, so a returned instance never has a null view field. The first missing
 * view stops binding with a NullPointerException that names its id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ActivityForgetBinding implements ViewBinding {
  /**
   * The root of the inflated tree, exposed only through getRoot; bind casts the view it receives
   * to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText codeAet;

  @NonNull
  public final AppCompatImageView codeIcon;

  @NonNull
  public final View codeLine;

  @NonNull
  public final AppCompatTextView descAtv;

  @NonNull
  public final AppCompatImageView hidePwdIcon;

  @NonNull
  public final RoundAppCompatTextView loginAtv;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatEditText pwdAet;

  @NonNull
  public final AppCompatImageView pwdIcon;

  @NonNull
  public final View pwdLine;

  @NonNull
  public final AppCompatTextView sendCodeAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null; several neighbouring parameters share a type, so a swapped argument would still
   * compile.
   */
  private ActivityForgetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText codeAet,
      @NonNull AppCompatImageView codeIcon, @NonNull View codeLine,
      @NonNull AppCompatTextView descAtv, @NonNull AppCompatImageView hidePwdIcon,
      @NonNull RoundAppCompatTextView loginAtv, @NonNull AppCompatEditText phoneAet,
      @NonNull AppCompatImageView phoneIcon, @NonNull AppCompatEditText pwdAet,
      @NonNull AppCompatImageView pwdIcon, @NonNull View pwdLine,
      @NonNull AppCompatTextView sendCodeAtv, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.codeAet = codeAet;
    this.codeIcon = codeIcon;
    this.codeLine = codeLine;
    this.descAtv = descAtv;
    this.hidePwdIcon = hidePwdIcon;
    this.loginAtv = loginAtv;
    this.phoneAet = phoneAet;
    this.phoneIcon = phoneIcon;
    this.pwdAet = pwdAet;
    this.pwdIcon = pwdIcon;
    this.pwdLine = pwdLine;
    this.sendCodeAtv = sendCodeAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the layout parameters written on it
    // in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and bind
    // receives the layout's own root rather than the parent; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failed id, so control
    // skips the constructor and reaches the throw; lookups run in this order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.codeAet;
      AppCompatEditText codeAet = ViewBindings.findChildViewById(rootView, id);
      if (codeAet == null) {
        break missingId;
      }

      id = R.id.codeIcon;
      AppCompatImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = R.id.codeLine;
      View codeLine = ViewBindings.findChildViewById(rootView, id);
      if (codeLine == null) {
        break missingId;
      }

      id = R.id.descAtv;
      AppCompatTextView descAtv = ViewBindings.findChildViewById(rootView, id);
      if (descAtv == null) {
        break missingId;
      }

      id = R.id.hidePwdIcon;
      AppCompatImageView hidePwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (hidePwdIcon == null) {
        break missingId;
      }

      id = R.id.loginAtv;
      RoundAppCompatTextView loginAtv = ViewBindings.findChildViewById(rootView, id);
      if (loginAtv == null) {
        break missingId;
      }

      id = R.id.phoneAet;
      AppCompatEditText phoneAet = ViewBindings.findChildViewById(rootView, id);
      if (phoneAet == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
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
      View pwdLine = ViewBindings.findChildViewById(rootView, id);
      if (pwdLine == null) {
        break missingId;
      }

      id = R.id.sendCodeAtv;
      AppCompatTextView sendCodeAtv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups pass, and it throws
      // ClassCastException for any other root type.
      return new ActivityForgetBinding((ConstraintLayout) rootView, codeAet, codeIcon, codeLine,
          descAtv, hidePwdIcon, loginAtv, phoneAet, phoneIcon, pwdAet, pwdIcon, pwdLine,
          sendCodeAtv, titleAtv);
    }
    // Example: if codeAet and codeIcon were found but codeLine was not, id equals R.id.codeLine
    // here, and the message ends with its name in the package:id/codeLine form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
