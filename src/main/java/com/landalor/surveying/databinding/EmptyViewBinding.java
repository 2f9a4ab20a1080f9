/*
 * Binds the empty_view layout, a LinearLayout root with an AppCompatImageView and an
 * AppCompatTextView, and exposes both as final fields. inflate produces the tree and hands its
 * root to bind, which looks up emptyAiv first and then emptyAtv, stopping at the first missing
 * one. A missing view throws NullPointerException naming its id; a root that is not a LinearLayout
 * throws ClassCastException.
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

import com.landalor.surveying.R;

/**
 * 空数据
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView emptyAiv;

  @NonNull
  public final AppCompatTextView emptyAtv;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView emptyAiv,
      @NonNull AppCompatTextView emptyAtv) {
    this.rootView = rootView;
    this.emptyAiv = emptyAiv;
    this.emptyAtv = emptyAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound below.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so if emptyAiv is missing the message names emptyAiv
    // and emptyAtv is never searched.
    int id;
    missingId: {
      id = R.id.emptyAiv;
      AppCompatImageView emptyAiv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAiv == null) {
        break missingId;
      }

      // Reached only if emptyAiv was found; a missing emptyAtv leaves id set to this value for the
      // error message.
      id = R.id.emptyAtv;
      AppCompatTextView emptyAtv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAtv == null) {
        break missingId;
      }

      // Both views were found at this point; only the root cast can still fail.
      return new EmptyViewBinding((LinearLayout) rootView, emptyAiv, emptyAtv);
    }
    // Builds the exception text from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
