/*
 * Binds the activity_edit_new_phone layout. inflate() creates the views, and bind() resolves nine
 * required children by id, in field order, before wrapping them with the ConstraintLayout root.
 * The children are two edit texts, two image views, a plain View, three text views and one
 * RoundAppCompatTextView. A null from any lookup ends the sequence and becomes a
 * NullPointerException carrying the missing id's resource name, so a binding is never returned
 * with a null field.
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

public final class ActivityEditNewPhoneBinding implements ViewBinding {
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
  public final RoundAppCompatTextView loginAtv;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatTextView sendCodeAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private ActivityEditNewPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeAet, @NonNull AppCompatImageView codeIcon,
      @NonNull View codeLine, @NonNull AppCompatTextView descAtv,
      @NonNull RoundAppCompatTextView loginAtv, @NonNull AppCompatEditText phoneAet,
      @NonNull AppCompatImageView phoneIcon, @NonNull AppCompatTextView sendCodeAtv,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.codeAet = codeAet;
    this.codeIcon = codeIcon;
    this.codeLine = codeLine;
    this.descAtv = descAtv;
    this.loginAtv = loginAtv;
    this.phoneAet = phoneAet;
    this.phoneIcon = phoneIcon;
    this.sendCodeAtv = sendCodeAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the root then carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params and keeps the inflated
    // layout root as the returned view, which is the view bind() must receive.
    View root = inflater.inflate(R.layout.activity_edit_new_phone, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNewPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view that was not found.
      // Only the first missing view in this order is reported: if both descAtv and titleAtv are
      // absent, the message names descAtv.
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

      // Every lookup returned a view; the cast requires the layout root to be a ConstraintLayout.
      return new ActivityEditNewPhoneBinding((ConstraintLayout) rootView, codeAet, codeIcon,
          codeLine, descAtv, loginAtv, phoneAet, phoneIcon, sendCodeAtv, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
