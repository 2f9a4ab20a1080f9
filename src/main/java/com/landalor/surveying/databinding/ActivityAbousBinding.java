/*
 * Holds typed references to the views of the activity_abous layout. inflate() builds the view tree
 * from that layout and passes its root to bind(). bind() looks up five required children by id and
 * either returns a binding over them or throws, naming the first id it could not find. Callers
 * reach the tree through getRoot() and reach the children through the public fields.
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

import com.landalor.surveying.R;

public final class ActivityAbousBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView gsAtv;

  @NonNull
  public final AppCompatTextView keyAtv;

  @NonNull
  public final AppCompatImageView logoAiv;

  @NonNull
  public final AppCompatTextView logoZiAtv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  private ActivityAbousBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView gsAtv,
      @NonNull AppCompatTextView keyAtv, @NonNull AppCompatImageView logoAiv,
      @NonNull AppCompatTextView logoZiAtv, @NonNull AppCompatTextView phoneAtv) {
    this.rootView = rootView;
    this.gsAtv = gsAtv;
    this.keyAtv = keyAtv;
    this.logoAiv = logoAiv;
    this.logoZiAtv = logoZiAtv;
    this.phoneAtv = phoneAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take the parent's layout params, and passing false keeps the
    // returned view as the layout root rather than the parent, which is what bind() needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_abous, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbousBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gsAtv;
      AppCompatTextView gsAtv = ViewBindings.findChildViewById(rootView, id);
      if (gsAtv == null) {
        break missingId;
      }

      id = R.id.keyAtv;
      AppCompatTextView keyAtv = ViewBindings.findChildViewById(rootView, id);
      if (keyAtv == null) {
        break missingId;
      }

      id = R.id.logoAiv;
      AppCompatImageView logoAiv = ViewBindings.findChildViewById(rootView, id);
      if (logoAiv == null) {
        break missingId;
      }

      id = R.id.logoZiAtv;
      AppCompatTextView logoZiAtv = ViewBindings.findChildViewById(rootView, id);
      if (logoZiAtv == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      return new ActivityAbousBinding((ConstraintLayout) rootView, gsAtv, keyAtv, logoAiv,
          logoZiAtv, phoneAtv);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName
    // renders it in package:type/name form, so a missing keyAtv gives a message ending in
    // id/keyAtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
