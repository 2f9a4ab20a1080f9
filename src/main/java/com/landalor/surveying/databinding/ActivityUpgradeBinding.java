/*
 * Binds five views of the activity_upgrade layout to fields, including a RoundedImageView from an
 * external library and a rounded button. The inflate overloads create the tree and pass its root
 * to bind, which checks each id in order and throws for the first one it cannot find.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatButton;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView codeAtv;

  @NonNull
  public final AppCompatTextView keyAtv;

  @NonNull
  public final AppCompatTextView newAtv;

  @NonNull
  public final RoundedImageView redRiv;

  @NonNull
  public final RoundAppCompatButton sendAbtn;

  /**
   * Reached only from bind, with every view already resolved.
   */
  private ActivityUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView codeAtv, @NonNull AppCompatTextView keyAtv,
      @NonNull AppCompatTextView newAtv, @NonNull RoundedImageView redRiv,
      @NonNull RoundAppCompatButton sendAbtn) {
    this.rootView = rootView;
    this.codeAtv = codeAtv;
    this.keyAtv = keyAtv;
    this.newAtv = newAtv;
    this.redRiv = redRiv;
    this.sendAbtn = sendAbtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; any attaching is done on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    // When attachToParent is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.codeAtv;
      AppCompatTextView codeAtv = ViewBindings.findChildViewById(rootView, id);
      if (codeAtv == null) {
        break missingId;
      }

      id = R.id.keyAtv;
      AppCompatTextView keyAtv = ViewBindings.findChildViewById(rootView, id);
      if (keyAtv == null) {
        break missingId;
      }

      id = R.id.newAtv;
      AppCompatTextView newAtv = ViewBindings.findChildViewById(rootView, id);
      if (newAtv == null) {
        break missingId;
      }

      id = R.id.redRiv;
      // The view with this id must be a RoundedImageView; the assignment casts it, so any other
      // class throws ClassCastException.
      RoundedImageView redRiv = ViewBindings.findChildViewById(rootView, id);
      if (redRiv == null) {
        break missingId;
      }

      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails even though all five
      // lookups succeeded.
      return new ActivityUpgradeBinding((ConstraintLayout) rootView, codeAtv, keyAtv, newAtv,
          redRiv, sendAbtn);
    }
    // id names the first failed lookup. For example, a missing sendAbtn, the last one checked, is
    // reported only if the four before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
