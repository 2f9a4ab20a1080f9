/*
 * Binds the recyle_item_model layout, exposing its ConstraintLayout root and two text views,
 * modelName and powedAtv, as final fields. inflate creates the tree and hands its root to bind,
 * and callers with an already inflated root can call bind directly. bind requires both text views
 * and throws a NullPointerException naming the first absent one, so a returned instance never has
 * a missing child.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class RecyleItemModelBinding implements ViewBinding {
  /**
   * Root view behind getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView modelName;

  @NonNull
  public final AppCompatTextView powedAtv;

  private RecyleItemModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView modelName, @NonNull AppCompatTextView powedAtv) {
    this.rootView = rootView;
    this.modelName = modelName;
    this.powedAtv = powedAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyleItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent and without attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyleItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the ConstraintLayout root rather than
    // parent; parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.recyle_item_model, parent, false);
    // Requires parent to be non-null when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyleItemModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // modelName is resolved first; if it is absent the block exits with id set to its id, and
    // powedAtv is never searched.
    missingId: {
      id = R.id.modelName;
      AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.powedAtv;
      AppCompatTextView powedAtv = ViewBindings.findChildViewById(rootView, id);
      if (powedAtv == null) {
        break missingId;
      }

      return new RecyleItemModelBinding((ConstraintLayout) rootView, modelName, powedAtv);
    }
    // Looks up the resource name of the failing id so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
