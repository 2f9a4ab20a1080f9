/*
 * Wraps recycle_item_help_view, a ConstraintLayout row with an image view and a title text view.
 * bind looks the two children up in a fixed order, moreAiv then titleAtv, and stops at the first
 * that is missing. The inflate overloads inflate the layout and hand the root to bind, adding it
 * to the parent first when asked.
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

public final class RecycleItemHelpViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView moreAiv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private RecycleItemHelpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView moreAiv, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.moreAiv = moreAiv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_help_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemHelpViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moreAiv;
      // Lookup order matters for the error: if moreAiv is missing, the check stops here and
      // titleAtv is never searched, so only the first absent view is reported.
      AppCompatImageView moreAiv = ViewBindings.findChildViewById(rootView, id);
      if (moreAiv == null) {
        break missingId;
      }

      // Reassigning id before the second lookup is what lets the error name titleAtv. For example,
      // with moreAiv found and titleAtv missing, the break leaves id at R.id.titleAtv and the
      // message names that resource.
      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so every field of the binding is non-null.
      return new RecycleItemHelpViewBinding((ConstraintLayout) rootView, moreAiv, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
