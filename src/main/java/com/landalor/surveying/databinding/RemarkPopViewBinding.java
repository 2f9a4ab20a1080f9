/*
 * Binds the remark_pop_view layout, exposing its ConstraintLayout root, an editable field
 * contentAet, and the two text views cancelAtv and successAtv. An instance comes from inflate,
 * which builds the tree and passes its root to bind, or from bind applied to a root inflated
 * elsewhere. bind looks up the three children in a fixed order and throws a NullPointerException
 * naming the first one missing, so a returned binding always holds all three.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class RemarkPopViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAtv;

  /**
   * The only editable view in this binding, declared as AppCompatEditText; bind rejects a layout
   * where no view carries this id.
   */
  @NonNull
  public final AppCompatEditText contentAet;

  @NonNull
  public final AppCompatTextView successAtv;

  private RemarkPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAtv, @NonNull AppCompatEditText contentAet,
      @NonNull AppCompatTextView successAtv) {
    this.rootView = rootView;
    this.cancelAtv = cancelAtv;
    this.contentAet = contentAet;
    this.successAtv = successAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the return value is the layout root, not parent, which is what bind
    // must receive; parent only lends layout params.
    View root = inflater.inflate(R.layout.remark_pop_view, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkPopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run cancelAtv, contentAet, successAtv; for a layout lacking contentAet and
    // successAtv, the first break happens at contentAet and that id is the one reported.
    missingId: {
      id = R.id.cancelAtv;
      AppCompatTextView cancelAtv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAtv == null) {
        break missingId;
      }

      id = R.id.contentAet;
      AppCompatEditText contentAet = ViewBindings.findChildViewById(rootView, id);
      if (contentAet == null) {
        break missingId;
      }

      id = R.id.successAtv;
      AppCompatTextView successAtv = ViewBindings.findChildViewById(rootView, id);
      if (successAtv == null) {
        break missingId;
      }

      return new RemarkPopViewBinding((ConstraintLayout) rootView, cancelAtv, contentAet,
          successAtv);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
