/*
 * Holds the views of the pop_carteam_view layout: a rounded root, a cancel text view, and two
 * image-plus-text pairs named left and right. inflate creates the tree and passes it to bind. bind
 * looks up all five children in a fixed order and constructs the immutable holder, or throws a
 * NullPointerException naming the first absent child. Callers then read or wire up the public
 * fields directly.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class PopCarteamViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAtv;

  /**
   * leftAiv pairs with leftAtv, and rightAiv with rightAtv. Each image is an AppCompatImageView
   * and each label an AppCompatTextView, so the layout must declare those types or the typed
   * lookups fail.
   */
  @NonNull
  public final AppCompatImageView leftAiv;

  @NonNull
  public final AppCompatTextView leftAtv;

  @NonNull
  public final AppCompatImageView rightAiv;

  @NonNull
  public final AppCompatTextView rightAtv;

  private PopCarteamViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAtv, @NonNull AppCompatImageView leftAiv,
      @NonNull AppCompatTextView leftAtv, @NonNull AppCompatImageView rightAiv,
      @NonNull AppCompatTextView rightAtv) {
    this.rootView = rootView;
    this.cancelAtv = cancelAtv;
    this.leftAiv = leftAiv;
    this.leftAtv = leftAtv;
    this.rightAiv = rightAiv;
    this.rightAtv = rightAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCarteamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCarteamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that layout parameters come from parent without the
    // inflater adding it. The explicit addView below does that only when asked.
    View root = inflater.inflate(R.layout.pop_carteam_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCarteamViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookup order is cancelAtv, leftAiv, leftAtv, rightAiv, rightAtv. It only affects which
      // child the error names when several are missing at once.
      id = R.id.cancelAtv;
      AppCompatTextView cancelAtv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAtv == null) {
        break missingId;
      }

      id = R.id.leftAiv;
      AppCompatImageView leftAiv = ViewBindings.findChildViewById(rootView, id);
      if (leftAiv == null) {
        break missingId;
      }

      id = R.id.leftAtv;
      AppCompatTextView leftAtv = ViewBindings.findChildViewById(rootView, id);
      if (leftAtv == null) {
        break missingId;
      }

      id = R.id.rightAiv;
      AppCompatImageView rightAiv = ViewBindings.findChildViewById(rootView, id);
      if (rightAiv == null) {
        break missingId;
      }

      id = R.id.rightAtv;
      AppCompatTextView rightAtv = ViewBindings.findChildViewById(rootView, id);
      if (rightAtv == null) {
        break missingId;
      }

      // The constructor order here is cancel, left image, left text, right image, right text,
      // matching the field order. The cast needs a RoundConstraintLayout root, or it throws a
      // ClassCastException.
      return new PopCarteamViewBinding((RoundConstraintLayout) rootView, cancelAtv, leftAiv, leftAtv,
          rightAiv, rightAtv);
    }
    // For example, with cancelAtv and leftAiv present but both right-side views missing, the break
    // happens at rightAiv, so only rightAiv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
