/*
 * Binds the activity_add_machine layout to typed fields. inflate() creates the views and passes
 * the root to bind(), which resolves twelve required children by id, one after another, and builds
 * the binding from them. A lookup that returns null stops the sequence at once, so the thrown
 * exception reports only the first missing id even when several are absent. The children mix
 * platform, AndroidX and custom view classes, so each id in the layout must also carry the view
 * type that its field declares.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatButton;
import com.landalor.surveying.ui.text.PerfectTextView;

public final class ActivityAddMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandAtv;

  @NonNull
  public final ConstraintLayout brandCl;

  @NonNull
  public final RoundedImageView brandLogoRiv;

  @NonNull
  public final TextView brandNameAtv;

  @NonNull
  public final RoundAppCompatButton deleteAbtn;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final PerfectTextView modelPtv;

  @NonNull
  public final PerfectTextView remarkPtv;

  @NonNull
  public final RoundAppCompatButton saveAbtn;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final PerfectTextView typePtv;

  @NonNull
  public final View vLine;

  private ActivityAddMachineBinding(@NonNull LinearLayout rootView, @NonNull TextView brandAtv,
      @NonNull ConstraintLayout brandCl, @NonNull RoundedImageView brandLogoRiv,
      @NonNull TextView brandNameAtv, @NonNull RoundAppCompatButton deleteAbtn,
      @NonNull ImageView ivMore, @NonNull PerfectTextView modelPtv,
      @NonNull PerfectTextView remarkPtv, @NonNull RoundAppCompatButton saveAbtn,
      @NonNull TextView tvKey, @NonNull PerfectTextView typePtv, @NonNull View vLine) {
    this.rootView = rootView;
    this.brandAtv = brandAtv;
    this.brandCl = brandCl;
    this.brandLogoRiv = brandLogoRiv;
    this.brandNameAtv = brandNameAtv;
    this.deleteAbtn = deleteAbtn;
    this.ivMore = ivMore;
    this.modelPtv = modelPtv;
    this.remarkPtv = remarkPtv;
    this.saveAbtn = saveAbtn;
    this.tvKey = tvKey;
    this.typePtv = typePtv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params, and the inflated layout
    // root stays the returned view, so bind() receives that root and not the parent.
    View root = inflater.inflate(R.layout.activity_add_machine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMachineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brandAtv;
      TextView brandAtv = ViewBindings.findChildViewById(rootView, id);
      if (brandAtv == null) {
        break missingId;
      }

      id = R.id.brandCl;
      ConstraintLayout brandCl = ViewBindings.findChildViewById(rootView, id);
      if (brandCl == null) {
        break missingId;
      }

      id = R.id.brandLogoRiv;
      RoundedImageView brandLogoRiv = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoRiv == null) {
        break missingId;
      }

      id = R.id.brandNameAtv;
      TextView brandNameAtv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameAtv == null) {
        break missingId;
      }

      id = R.id.deleteAbtn;
      RoundAppCompatButton deleteAbtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAbtn == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.modelPtv;
      PerfectTextView modelPtv = ViewBindings.findChildViewById(rootView, id);
      if (modelPtv == null) {
        break missingId;
      }

      id = R.id.remarkPtv;
      PerfectTextView remarkPtv = ViewBindings.findChildViewById(rootView, id);
      if (remarkPtv == null) {
        break missingId;
      }

      id = R.id.saveAbtn;
      RoundAppCompatButton saveAbtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAbtn == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.typePtv;
      PerfectTextView typePtv = ViewBindings.findChildViewById(rootView, id);
      if (typePtv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All twelve lookups returned a view. The cast requires the layout's top view to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivityAddMachineBinding((LinearLayout) rootView, brandAtv, brandCl, brandLogoRiv,
          brandNameAtv, deleteAbtn, ivMore, modelPtv, remarkPtv, saveAbtn, tvKey, typePtv, vLine);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/name form,
    // and that text goes into a NullPointerException instead of bind() returning a binding with a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
