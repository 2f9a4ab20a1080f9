/*
 * Binds the activity_opinion layout, with seven required views under a ConstraintLayout root:
 * three RoundAppCompatEditText fields, three AppCompatTextView fields and one
 * RoundAppCompatButton. inflate builds the tree without attaching it, adds it to parent only on
 * request, and calls bind. bind searches the ids in the order contentAet, keyAtv, lxKeyAtv,
 * nameAet, numAtv, phoneAet, sendAbtn. It stops at the first missing one and throws a
 * NullPointerException whose message carries that id's resource name.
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

import com.veldavio.buildbug.ui.round.RoundAppCompatEditText;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatButton;

public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers read and change the views directly; the binding itself keeps no
   * text or input state.
   */
  @NonNull
  public final RoundAppCompatEditText contentAet;

  @NonNull
  public final AppCompatTextView keyAtv;

  @NonNull
  public final AppCompatTextView lxKeyAtv;

  @NonNull
  public final RoundAppCompatEditText nameAet;

  @NonNull
  public final AppCompatTextView numAtv;

  @NonNull
  public final RoundAppCompatEditText phoneAet;

  @NonNull
  public final RoundAppCompatButton sendAbtn;

  /**
   * Private, so every instance comes from bind, which passes only views it has found.
   */
  private ActivityOpinionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAppCompatEditText contentAet, @NonNull AppCompatTextView keyAtv,
      @NonNull AppCompatTextView lxKeyAtv, @NonNull RoundAppCompatEditText nameAet,
      @NonNull AppCompatTextView numAtv, @NonNull RoundAppCompatEditText phoneAet,
      @NonNull RoundAppCompatButton sendAbtn) {
    this.rootView = rootView;
    this.contentAet = contentAet;
    this.keyAtv = keyAtv;
    this.lxKeyAtv = lxKeyAtv;
    this.nameAet = nameAet;
    this.numAtv = numAtv;
    this.phoneAet = phoneAet;
    this.sendAbtn = sendAbtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached so parent only lends layout params; addView below runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only sendAbtn is missing, the six earlier lookups succeed, id ends at R.id.sendAbtn, and
    // the message names that id. A layout lacking both keyAtv and numAtv reports keyAtv only.
    missingId: {
      id = R.id.contentAet;
      RoundAppCompatEditText contentAet = ViewBindings.findChildViewById(rootView, id);
      if (contentAet == null) {
        break missingId;
      }

      id = R.id.keyAtv;
      AppCompatTextView keyAtv = ViewBindings.findChildViewById(rootView, id);
      if (keyAtv == null) {
        break missingId;
      }

      id = R.id.lxKeyAtv;
      AppCompatTextView lxKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (lxKeyAtv == null) {
        break missingId;
      }

      id = R.id.nameAet;
      RoundAppCompatEditText nameAet = ViewBindings.findChildViewById(rootView, id);
      if (nameAet == null) {
        break missingId;
      }

      id = R.id.numAtv;
      AppCompatTextView numAtv = ViewBindings.findChildViewById(rootView, id);
      if (numAtv == null) {
        break missingId;
      }

      id = R.id.phoneAet;
      RoundAppCompatEditText phoneAet = ViewBindings.findChildViewById(rootView, id);
      if (phoneAet == null) {
        break missingId;
      }

      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      // Argument order must match the constructor. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityOpinionBinding((ConstraintLayout) rootView, contentAet, keyAtv, lxKeyAtv,
          nameAet, numAtv, phoneAet, sendAbtn);
    }
    // getResourceName throws Resources.NotFoundException instead if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
