/*
 * Binds the activity_register layout, holding eleven required child views under a ConstraintLayout
 * root: a CheckBox, two AppCompatEditText inputs, four AppCompatImageView images, a plain View, a
 * RoundAppCompatTextView and two AppCompatTextView labels. inflate builds the tree unattached,
 * adds it to parent only on request, and delegates to bind. bind resolves the ids from checkCb
 * through xyAtv, in the same order the constructor takes them. It throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to ConstraintLayout, so another root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkCb;

  @NonNull
  public final AppCompatEditText codeAet;

  @NonNull
  public final AppCompatImageView codeIcon;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, and callers get only
   * View methods through it.
   */
  @NonNull
  public final View codeLine;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Bound from the id logo_zi rather than logoZi; the field name is the camel-case form of that
   * id.
   */
  @NonNull
  public final AppCompatImageView logoZi;

  @NonNull
  public final RoundAppCompatTextView nextAtv;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatTextView sendCodeAtv;

  @NonNull
  public final AppCompatTextView xyAtv;

  /**
   * Private, so the twelve arguments are only ever the root and the eleven views bind has already
   * found.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkCb,
      @NonNull AppCompatEditText codeAet, @NonNull AppCompatImageView codeIcon,
      @NonNull View codeLine, @NonNull AppCompatImageView logo, @NonNull AppCompatImageView logoZi,
      @NonNull RoundAppCompatTextView nextAtv, @NonNull AppCompatEditText phoneAet,
      @NonNull AppCompatImageView phoneIcon, @NonNull AppCompatTextView sendCodeAtv,
      @NonNull AppCompatTextView xyAtv) {
    this.rootView = rootView;
    this.checkCb = checkCb;
    this.codeAet = codeAet;
    this.codeIcon = codeIcon;
    this.codeLine = codeLine;
    this.logo = logo;
    this.logoZi = logoZi;
    this.nextAtv = nextAtv;
    this.phoneAet = phoneAet;
    this.phoneIcon = phoneIcon;
    this.sendCodeAtv = sendCodeAtv;
    this.xyAtv = xyAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached so parent only provides layout params; addView runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eleven lookups run in field order. For example, a layout lacking phoneAet passes the
    // first seven checks and breaks with id set to R.id.phoneAet. phoneIcon, sendCodeAtv and xyAtv
    // are then never searched, so only the first gap is ever reported.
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

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The id spelling here differs from the field name, so this line and the layout must agree
      // on logo_zi.
      id = R.id.logo_zi;
      AppCompatImageView logoZi = ViewBindings.findChildViewById(rootView, id);
      if (logoZi == null) {
        break missingId;
      }

      id = R.id.nextAtv;
      RoundAppCompatTextView nextAtv = ViewBindings.findChildViewById(rootView, id);
      if (nextAtv == null) {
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

      id = R.id.sendCodeAtv;
      AppCompatTextView sendCodeAtv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAtv == null) {
        break missingId;
      }

      id = R.id.xyAtv;
      AppCompatTextView xyAtv = ViewBindings.findChildViewById(rootView, id);
      if (xyAtv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Swapping two views of the same type, such
      // as codeAet and phoneAet, would compile but bind the wrong fields.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, checkCb, codeAet, codeIcon,
          codeLine, logo, logoZi, nextAtv, phoneAet, phoneIcon, sendCodeAtv, xyAtv);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
