/*
 * Holds typed references to the views of the model_pop_view layout: a rounded root container, a
 * RecyclerView and two text views. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both routes end in bind, which finds
 * every child by ID and builds the holder, or throws if a child is absent. The fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class ModelPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView modelRv;

  @NonNull
  public final AppCompatTextView successAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private ModelPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView modelRv, @NonNull AppCompatTextView successAtv,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.modelRv = modelRv;
    this.successAtv = successAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the root keeps none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching happens in the next step when asked, and that step needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.model_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.modelRv;
      RecyclerView modelRv = ViewBindings.findChildViewById(rootView, id);
      if (modelRv == null) {
        break missingId;
      }

      id = R.id.successAtv;
      AppCompatTextView successAtv = ViewBindings.findChildViewById(rootView, id);
      if (successAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a RoundConstraintLayout. Any other root type
      // fails with a ClassCastException even when all three children are found.
      return new ModelPopViewBinding((RoundConstraintLayout) rootView, modelRv, successAtv,
          titleAtv);
    }
    // Control reaches here only through a break, and id still holds the ID of the child that
    // failed. For example, if modelRv is found but successAtv is not, the message names successAtv
    // and not titleAtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
