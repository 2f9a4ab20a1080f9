/*
 * Binds the dialog_delete_machine layout to a holder with its RoundConstraintLayout root and five
 * child views, including an ImageView and a view typed only as View. inflate builds the tree and
 * hands it to bind. bind searches for each child by ID in a fixed order. It either returns a fully
 * filled holder or throws, naming the first ID it could not find.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class DialogDeleteMachineBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvCancelDelete;

  @NonNull
  public final TextView tvDelete;

  /**
   * Held as a plain View, so bind accepts any view type under R.id.viewLine.
   */
  @NonNull
  public final View viewLine;

  private DialogDeleteMachineBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llDelete,
      @NonNull TextView tvCancelDelete, @NonNull TextView tvDelete, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.tvCancelDelete = tvCancelDelete;
    this.tvDelete = tvDelete;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout params. Attaching is done
    // separately, so the same bind path serves both cases. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_delete_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMachineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order only affects the error: if both llDelete and tvDelete are missing, llDelete is
    // reported because the block is left at its check.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tvCancelDelete;
      TextView tvCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDelete == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The constructor runs only after all five children were found; rootView must itself be a
      // RoundConstraintLayout or the cast throws.
      return new DialogDeleteMachineBinding((RoundConstraintLayout) rootView, ivDelete, llDelete,
          tvCancelDelete, tvDelete, viewLine);
    }
    // Turns id back into a resource name for the message, so the failing view is named rather than
    // numbered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
