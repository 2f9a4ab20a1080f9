/*
 * Binds the dialog_share layout, a RoundConstraintLayout with three LinearLayout children and a
 * plain TextView, into one holder. inflate creates the tree and passes it to bind, which requires
 * each of the four IDs to be present. The first missing one stops binding with a
 * NullPointerException naming it.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout pyqLl;

  /**
   * A plain TextView here, unlike the round text views bound as tvCancel in the other dialogs of
   * this package.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final LinearLayout wechatLl;

  private DialogShareBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout llShare, @NonNull LinearLayout pyqLl, @NonNull TextView tvCancel,
      @NonNull LinearLayout wechatLl) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.pyqLl = pyqLl;
    this.tvCancel = tvCancel;
    this.wechatLl = wechatLl;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run llShare, pyqLl, tvCancel, wechatLl in that order. id holds whichever was tried
    // last when the block is left, for example R.id.pyqLl if that view is absent.
    missingId: {
      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.pyqLl;
      LinearLayout pyqLl = ViewBindings.findChildViewById(rootView, id);
      if (pyqLl == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.wechatLl;
      LinearLayout wechatLl = ViewBindings.findChildViewById(rootView, id);
      if (wechatLl == null) {
        break missingId;
      }

      // Reached only with all four children found; the root must be a RoundConstraintLayout or the
      // cast throws.
      return new DialogShareBinding((RoundConstraintLayout) rootView, llShare, pyqLl, tvCancel,
          wechatLl);
    }
    // Resource name of the failing ID, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
