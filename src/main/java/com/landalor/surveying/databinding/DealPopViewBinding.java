/*
 * Binds the deal_pop_view layout, a RoundConstraintLayout with four required children: two
 * AppCompatTextViews and two RoundAppCompatTextViews. inflate builds the tree and hands it to
 * bind. bind finds the children in the order cententAtv, titleAtv, tvCancel, tvConfirm, and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class DealPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cententAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  private DealPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView cententAtv, @NonNull AppCompatTextView titleAtv,
      @NonNull RoundAppCompatTextView tvCancel, @NonNull RoundAppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.cententAtv = cententAtv;
    this.titleAtv = titleAtv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The addView below attaches the root, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.deal_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealPopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field and the id are both spelled cententAtv, and the lookup matches only that exact
      // id in the layout.
      id = R.id.cententAtv;
      AppCompatTextView cententAtv = ViewBindings.findChildViewById(rootView, id);
      if (cententAtv == null) {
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

      // All four lookups succeeded to reach here. The root must be a RoundConstraintLayout for the
      // cast to pass.
      return new DealPopViewBinding((RoundConstraintLayout) rootView, cententAtv, titleAtv, tvCancel,
          tvConfirm);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
