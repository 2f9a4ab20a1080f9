/*
 * Binds the activity_login layout: a ConstraintLayout root and twenty child views held in public
 * final fields, among them edit texts, image views, text views, a CheckBox and two
 * ConstraintLayout Group helpers. inflate builds the view tree from the layout and passes the root
 * to bind; bind can also take a root inflated elsewhere. bind resolves the children by id one
 * after another and creates the holder only after all twenty lookups succeed, so each field of a
 * returned instance is non-null. The first id that cannot be found stops binding with a
 * NullPointerException that names it.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkCb;

  @NonNull
  public final AppCompatEditText codeAet;

  /**
   * A ConstraintLayout Group is itself a View with an id, so it is found and null-checked like the
   * other children.
   */
  @NonNull
  public final Group codeGroup;

  @NonNull
  public final AppCompatImageView codeIcon;

  @NonNull
  public final View codeLine;

  @NonNull
  public final AppCompatImageView hidePwdIcon;

  @NonNull
  public final RoundAppCompatTextView loginAtv;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView logoZi;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatEditText pwdAet;

  @NonNull
  public final Group pwdGroup;

  @NonNull
  public final AppCompatImageView pwdIcon;

  @NonNull
  public final View pwdLine;

  @NonNull
  public final AppCompatTextView sendCodeAtv;

  /**
   * Declared as a plain TextView, so the layout's view with this id may be any TextView subclass;
   * the same holds for the plain View fields codeLine and pwdLine.
   */
  @NonNull
  public final TextView tvForget;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView typeAtv;

  @NonNull
  public final AppCompatTextView xyAtv;

  /**
   * Only bind calls this, after checking all twenty views; the argument order must match this
   * list, since many neighbours share a type and a swap would still compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkCb,
      @NonNull AppCompatEditText codeAet, @NonNull Group codeGroup,
      @NonNull AppCompatImageView codeIcon, @NonNull View codeLine,
      @NonNull AppCompatImageView hidePwdIcon, @NonNull RoundAppCompatTextView loginAtv,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView logoZi,
      @NonNull AppCompatEditText phoneAet, @NonNull AppCompatImageView phoneIcon,
      @NonNull AppCompatEditText pwdAet, @NonNull Group pwdGroup, @NonNull AppCompatImageView pwdIcon,
      @NonNull View pwdLine, @NonNull AppCompatTextView sendCodeAtv, @NonNull TextView tvForget,
      @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView typeAtv,
      @NonNull AppCompatTextView xyAtv) {
    this.rootView = rootView;
    this.checkCb = checkCb;
    this.codeAet = codeAet;
    this.codeGroup = codeGroup;
    this.codeIcon = codeIcon;
    this.codeLine = codeLine;
    this.hidePwdIcon = hidePwdIcon;
    this.loginAtv = loginAtv;
    this.logo = logo;
    this.logoZi = logoZi;
    this.phoneAet = phoneAet;
    this.phoneIcon = phoneIcon;
    this.pwdAet = pwdAet;
    this.pwdGroup = pwdGroup;
    this.pwdIcon = pwdIcon;
    this.pwdLine = pwdLine;
    this.sendCodeAtv = sendCodeAtv;
    this.tvForget = tvForget;
    this.tvRegister = tvRegister;
    this.typeAtv = typeAtv;
    this.xyAtv = xyAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the layout parameters written on it in
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects; addView
    // then attaches it, and throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id left at the id that failed, so control
    // skips the return and reaches the throw; lookups run in this order, so only the first missing
    // view is named.
    missingId: {
      id = R.id.checkCb;
      CheckBox checkCb = ViewBindings.findChildViewById(rootView, id);
      if (checkCb == null) {
        break missingId;
      }

      id = R.id.codeAet;
      AppCompatEditText codeAet = ViewBindings.findChildViewById(rootView, id);
      if (codeAet == null) {
        break missingId;
      }

      id = R.id.codeGroup;
      Group codeGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeGroup == null) {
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

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The layout id logo_zi is spelled differently from the field logoZi; a failure message uses
      // the layout's name, not the field's.
      id = R.id.logo_zi;
      AppCompatImageView logoZi = ViewBindings.findChildViewById(rootView, id);
      if (logoZi == null) {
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

      id = R.id.pwdGroup;
      Group pwdGroup = ViewBindings.findChildViewById(rootView, id);
      if (pwdGroup == null) {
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

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.typeAtv;
      AppCompatTextView typeAtv = ViewBindings.findChildViewById(rootView, id);
      if (typeAtv == null) {
        break missingId;
      }

      id = R.id.xyAtv;
      AppCompatTextView xyAtv = ViewBindings.findChildViewById(rootView, id);
      if (xyAtv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkCb, codeAet, codeGroup,
          codeIcon, codeLine, hidePwdIcon, loginAtv, logo, logoZi, phoneAet, phoneIcon, pwdAet,
          pwdGroup, pwdIcon, pwdLine, sendCodeAtv, tvForget, tvRegister, typeAtv, xyAtv);
    }
    // Example: if checkCb through pwdGroup were found and pwdIcon is missing, id is R.id.pwdIcon
    // and the message ends with the package:id/pwdIcon form of its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
