/*
 * Binds the layout_loading_empty tree, whose ConstraintLayout root also serves as the
 * llProgressBar field, plus one text view found beneath it. inflate builds the tree detached and
 * hands it to bind, which throws if the text view is absent.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class LayoutLoadingEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the root, because bind assigns it from the root view itself.
   */
  @NonNull
  public final ConstraintLayout llProgressBar;

  @NonNull
  public final TextView tvTipEmpty;

  private LayoutLoadingEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llProgressBar, @NonNull TextView tvTipEmpty) {
    this.rootView = rootView;
    this.llProgressBar = llProgressBar;
    this.tvTipEmpty = tvTipEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_loading_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingEmptyBinding bind(@NonNull View rootView) {
    // Taken by a cast rather than a lookup, because the child search only covers views beneath the
    // root. A root that is not a ConstraintLayout fails here with ClassCastException, before the
    // text view is checked.
    ConstraintLayout llProgressBar = (ConstraintLayout) rootView;

    // With only one required child there is no labeled block; a miss throws at once with the
    // resource name of tv_tip_empty.
    int id = R.id.tv_tip_empty;
    TextView tvTipEmpty = ViewBindings.findChildViewById(rootView, id);
    if (tvTipEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutLoadingEmptyBinding((ConstraintLayout) rootView, llProgressBar, tvTipEmpty);
  }
}
