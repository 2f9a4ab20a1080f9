/*
 * Binds the activity_safet layout, whose root is a LinearLayout, to three PerfectTextView
 * children. inflate hands the inflated root to bind, which finds all three by id or throws naming
 * the first one absent.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.text.PerfectTextView;

public final class ActivitySafetBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PerfectTextView cancelPtv;

  @NonNull
  public final PerfectTextView phonePtv;

  @NonNull
  public final PerfectTextView pwdPtv;

  private ActivitySafetBinding(@NonNull LinearLayout rootView, @NonNull PerfectTextView cancelPtv,
      @NonNull PerfectTextView phonePtv, @NonNull PerfectTextView pwdPtv) {
    this.rootView = rootView;
    this.cancelPtv = cancelPtv;
    this.phonePtv = phonePtv;
    this.pwdPtv = pwdPtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; false is always passed, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_safet, parent, false);
    // attachToParent true requires a non-null parent, which receives the root before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // If phonePtv is missing, pwdPtv is never looked up and only phonePtv is reported.
    missingId: {
      id = R.id.cancelPtv;
      PerfectTextView cancelPtv = ViewBindings.findChildViewById(rootView, id);
      if (cancelPtv == null) {
        break missingId;
      }

      id = R.id.phonePtv;
      PerfectTextView phonePtv = ViewBindings.findChildViewById(rootView, id);
      if (phonePtv == null) {
        break missingId;
      }

      id = R.id.pwdPtv;
      PerfectTextView pwdPtv = ViewBindings.findChildViewById(rootView, id);
      if (pwdPtv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivitySafetBinding((LinearLayout) rootView, cancelPtv, phonePtv, pwdPtv);
    }
    // Converts the numeric id to its "package:id/name" form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
