/*
 * Binds the layout_image_text_view tree: two images, two text views and two plain views under a
 * ConstraintLayout root, reached through inflate or bind. inflate creates the tree detached,
 * attaches it only on request, and then defers to bind. bind either returns a binding with all six
 * fields set or throws with the name of the first missing view.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class LayoutImageTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View redV;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final View vLine;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private LayoutImageTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ImageView iconIv, @NonNull View redV,
      @NonNull TextView tipTv, @NonNull View vLine, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.iconIv = iconIv;
    this.redV = redV;
    this.tipTv = tipTv;
    this.vLine = vLine;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true and a null parent, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.layout_image_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order arrow_iv, icon_iv, redV, tip_tv, v_line, value_tv, and id is
    // updated before each one. If both icon_iv and value_tv are missing, icon_iv is reported.
    missingId: {
      // The lookups use the layout's own id spelling, which differs from the field names (arrow_iv
      // against arrowIv), so renaming an id in the layout means changing it here too.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.redV;
      View redV = ViewBindings.findChildViewById(rootView, id);
      if (redV == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException after
      // all the children were found.
      return new LayoutImageTextViewBinding((ConstraintLayout) rootView, arrowIv, iconIv, redV,
          tipTv, vLine, valueTv);
    }
    // Reached only by a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
