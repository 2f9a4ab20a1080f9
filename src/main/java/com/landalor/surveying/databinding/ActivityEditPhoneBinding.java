/*
 * Binds the activity_edit_phone layout, using the same nine ids, view types and field names as the
 * binding for activity_edit_new_phone but its own layout file. inflate() produces the view tree,
 * and bind() checks each required child in turn. The constructor runs only once every lookup has
 * returned a view. getRoot() hands back the ConstraintLayout root, and the public fields reach its
 * children.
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

public final class ActivityEditPhoneBinding implements ViewBinding {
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

  private ActivityEditPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and false keeps the inflated layout root as the returned
    // view, so bind() is handed that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If phoneAet and titleAtv were
      // both missing, the break after phoneAet fires first and titleAtv is never looked up.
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

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise this throws
      // ClassCastException.
      return new ActivityEditPhoneBinding((ConstraintLayout) rootView, codeAet, codeIcon, codeLine,
          descAtv, loginAtv, phoneAet, phoneIcon, sendCodeAtv, titleAtv);
    }
    // Only a break reaches this point. The id of the failed lookup is turned into its resource
    // name so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
