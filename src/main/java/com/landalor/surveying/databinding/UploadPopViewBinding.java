/*
 * Binds the upload_pop_view layout: a RoundConstraintLayout root with four TextViews and two plain
 * Views as children. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the six children by ID one after another and constructs the binding only when every
 * lookup succeeds. The first missing child stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class UploadPopViewBinding implements ViewBinding {
  @NonNull
  private final com.landalor.surveying.ui.round.RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * vLine and vhLine are typed only as View, so any view type with the matching ID satisfies the
   * lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vhLine;

  private UploadPopViewBinding(@NonNull com.landalor.surveying.ui.round.RoundConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate, @NonNull View vLine, @NonNull View vhLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.vLine = vLine;
    this.vhLine = vhLine;
  }

  @Override
  @NonNull
  public com.landalor.surveying.ui.round.RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the parent supply layout
    // parameters. It also requires the parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.upload_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPopViewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Six lookups run in the order tv_cancel, tv_desc, tv_title, tv_update, v_line, vh_line. If
    // only vh_line is absent, five views are found before the block is left and vh_line is
    // reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vh_line;
      View vhLine = ViewBindings.findChildViewById(rootView, id);
      if (vhLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout and throws ClassCastException
      // otherwise.
      return new UploadPopViewBinding((com.landalor.surveying.ui.round.RoundConstraintLayout) rootView,
          tvCancel, tvDesc, tvTitle, tvUpdate, vLine, vhLine);
    }
    // Runs only after a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
