/*
 * Binds the dialog_layout_device layout, a RoundConstraintLayout with three text views, of which
 * only tvHisFinishLayout is a RoundAppCompatTextView. The tree comes either from inflate or from
 * an existing view given to bind. bind confirms all three children before constructing, so callers
 * get either a complete holder or an exception.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class DialogLayoutDeviceBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvCenterContent;

  /**
   * Typed as RoundAppCompatTextView, so the view under that ID must be of that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundAppCompatTextView tvHisFinishLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutDeviceBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvCenterContent, @NonNull RoundAppCompatTextView tvHisFinishLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCenterContent = tvCenterContent;
    this.tvHisFinishLayout = tvHisFinishLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_layout_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent view. With tvHisFinishLayout missing, tvTitle is never
    // searched and id stays at R.id.tvHisFinishLayout.
    missingId: {
      id = R.id.tvCenterContent;
      TextView tvCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterContent == null) {
        break missingId;
      }

      id = R.id.tvHisFinishLayout;
      RoundAppCompatTextView tvHisFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvHisFinishLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children were found by now; the root must be a RoundConstraintLayout for the
      // cast to pass.
      return new DialogLayoutDeviceBinding((RoundConstraintLayout) rootView, tvCenterContent,
          tvHisFinishLayout, tvTitle);
    }
    // Builds the error from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
