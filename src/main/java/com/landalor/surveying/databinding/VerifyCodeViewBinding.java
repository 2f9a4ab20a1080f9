/*
 * Binds the verify_code_view layout, a ConstraintLayout root holding a DisableOnclickEditText and
 * a LinearLayout. The inflate overloads build the tree and hand its root to bind. bind looks up
 * the two children by ID and creates the binding only when both exist, otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.edittext.DisableOnclickEditText;

public final class VerifyCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisableOnclickEditText codeEt;

  @NonNull
  public final LinearLayout content;

  private VerifyCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisableOnclickEditText codeEt, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate addView step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.verify_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeViewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Only two lookups happen. If codeEt is missing, content is never searched and the error names
    // codeEt's ID.
    missingId: {
      id = R.id.codeEt;
      DisableOnclickEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Any ConstraintLayout, including a subclass, passes this cast. Another root type throws
      // ClassCastException.
      return new VerifyCodeViewBinding((ConstraintLayout) rootView, codeEt, content);
    }
    // id still holds the ID whose lookup returned null, which is turned into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
