/*
 * Binds the dialog_bind_fail layout, a RoundLinearLayout whose only required child is the sendAtv
 * RoundAppCompatTextView. inflate builds the tree and bind checks for that child, then either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundLinearLayout;

public final class DialogBindFailBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundAppCompatTextView sendAtv;

  private DialogBindFailBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundAppCompatTextView sendAtv) {
    this.rootView = rootView;
    this.sendAtv = sendAtv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The next lines attach the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sendAtv is the only lookup, so a failed bind always reports this id.
      id = R.id.sendAtv;
      RoundAppCompatTextView sendAtv = ViewBindings.findChildViewById(rootView, id);
      if (sendAtv == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new DialogBindFailBinding((RoundLinearLayout) rootView, sendAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
