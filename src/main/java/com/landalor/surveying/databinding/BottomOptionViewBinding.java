/*
 * Binds the bottom_option_view layout: a ConstraintLayout root with five required children, namely
 * an AppCompatTextView, two TextViews, a plain View and a RecyclerView. inflate only builds the
 * root and then delegates to bind. bind checks the children in the order emptyAtv, tv_cancel,
 * tv_success, v_top_bg, wheel_option and throws for the first one that is absent.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class BottomOptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyAtv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final RecyclerView wheelOption;

  private BottomOptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyAtv, @NonNull TextView tvCancel, @NonNull TextView tvSuccess,
      @NonNull View vTopBg, @NonNull RecyclerView wheelOption) {
    this.rootView = rootView;
    this.emptyAtv = emptyAtv;
    this.tvCancel = tvCancel;
    this.tvSuccess = tvSuccess;
    this.vTopBg = vTopBg;
    this.wheelOption = wheelOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the root to the parent is done separately,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyAtv;
      AppCompatTextView emptyAtv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAtv == null) {
        break missingId;
      }

      // This lookup uses the snake_case layout id tv_cancel while the field is tvCancel. The id in
      // the layout must keep this spelling for the lookup to match.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      // Declared as a plain View, so any widget class with this id passes the lookup.
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.wheel_option;
      RecyclerView wheelOption = ViewBindings.findChildViewById(rootView, id);
      if (wheelOption == null) {
        break missingId;
      }

      // Reached only after all five children were found. The root must be a ConstraintLayout, or
      // the cast throws.
      return new BottomOptionViewBinding((ConstraintLayout) rootView, emptyAtv, tvCancel, tvSuccess,
          vTopBg, wheelOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
