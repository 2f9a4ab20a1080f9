/*
 * Wraps the perfect_text_view layout, whose ConstraintLayout root holds an editable field, an
 * image, two text views and a divider-like view, in a typed holder. Inflation goes through
 * inflate, which delegates to bind. bind resolves the five children in a fixed order and either
 * returns a complete binding or throws on the first child it cannot find. The holder only keeps
 * references and adds no behaviour of its own.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class PerfectTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * vLine is typed as a plain View, so only View methods are available on it without a cast. The
   * layout can use any View subclass for it.
   */
  @NonNull
  public final View vLine;

  private PerfectTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue,
      @NonNull ImageView ivMore, @NonNull TextView tvKey, @NonNull TextView tvValue,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivMore = ivMore;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up the parent's layout parameters
    // without being added. Adding it is left to the explicit addView below.
    View root = inflater.inflate(R.layout.perfect_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectTextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The field is named vLine but the resource ID is v_line. A rename on either side breaks
      // this lookup, and bind then throws at runtime.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // five lookups have succeeded.
      return new PerfectTextViewBinding((ConstraintLayout) rootView, etValue, ivMore, tvKey,
          tvValue, vLine);
    }
    // With five lookups in order, only the first absent child is reported. For example, if etValue
    // and ivMore exist but tvKey and tvValue are both missing, id holds R.id.tvKey and the message
    // names tvKey alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
