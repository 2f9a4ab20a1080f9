/*
 * Binds layout_loading_error: the ConstraintLayout root, which also serves as clError, and an
 * image view and a text view found beneath it. inflate creates the tree detached and passes it to
 * bind. bind returns only when both children exist and otherwise throws, naming the first one
 * missing.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class LayoutLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, because bind assigns it from the root view itself.
   */
  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ImageView imgErr;

  @NonNull
  public final TextView textTip;

  private LayoutLoadingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ImageView imgErr, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.clError = clError;
    this.imgErr = imgErr;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingErrorBinding bind(@NonNull View rootView) {
    // Assigned by a cast before any lookup, since the child search does not match the root itself.
    // A wrong root type throws ClassCastException before either child is checked.
    ConstraintLayout clError = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so if both children are missing the message names img_err,
    // not text_tip.
    missingId: {
      id = R.id.img_err;
      ImageView imgErr = ViewBindings.findChildViewById(rootView, id);
      if (imgErr == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // The root is cast a second time here, so it fills both the root and clError.
      return new LayoutLoadingErrorBinding((ConstraintLayout) rootView, clError, imgErr, textTip);
    }
    // Reached only by a break, with id holding the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
