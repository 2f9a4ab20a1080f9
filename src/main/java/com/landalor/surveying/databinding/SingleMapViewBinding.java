/*
 * Holds direct references to the views of the single_map_view layout: a RecyclerView, an
 * AppCompatTextView and two RoundAppCompatTextView children under a RoundConstraintLayout root.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by ID in a fixed order and calls the private constructor only after all four are found, so a
 * binding never holds a null child reference.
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
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

public final class SingleMapViewBinding implements ViewBinding {
  @NonNull
  private final com.landalor.surveying.ui.round.RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView mapRv;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  private SingleMapViewBinding(@NonNull com.landalor.surveying.ui.round.RoundConstraintLayout rootView,
      @NonNull RecyclerView mapRv, @NonNull AppCompatTextView titleAtv,
      @NonNull RoundAppCompatTextView tvCancel, @NonNull RoundAppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.mapRv = mapRv;
    this.titleAtv = titleAtv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public com.landalor.surveying.ui.round.RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is a detached view whose layout parameters come
    // from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and
    // attaching is done separately. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.single_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMapViewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out of this block, so later views are never searched and id
    // keeps the missing one. For example, if titleAtv is absent, tvCancel and tvConfirm are
    // skipped and the exception names titleAtv's resource.
    missingId: {
      id = R.id.mapRv;
      RecyclerView mapRv = ViewBindings.findChildViewById(rootView, id);
      if (mapRv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundAppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundAppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundConstraintLayout, even when
      // all four children were found.
      return new SingleMapViewBinding((com.landalor.surveying.ui.round.RoundConstraintLayout) rootView,
          mapRv, titleAtv, tvCancel, tvConfirm);
    }
    // Reached only through a break, so id is always the ID of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
