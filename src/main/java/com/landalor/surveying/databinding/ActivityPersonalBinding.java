/*
 * Binds the activity_personal layout: a ConstraintLayout root with a RoundedImageView, two
 * PerfectTextView fields and a RoundLinearLayout. inflate builds the tree, attaches it only when
 * asked, and passes it to bind. bind resolves headRiv, nickNamePtv, outLL and phonePtv in that
 * order and throws a NullPointerException on the first absent id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundLinearLayout;
import com.landalor.surveying.ui.text.PerfectTextView;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot; its type must agree with the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From the roundedimageview library; the view declared under this id must be of this class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView headRiv;

  @NonNull
  public final PerfectTextView nickNamePtv;

  @NonNull
  public final RoundLinearLayout outLL;

  @NonNull
  public final PerfectTextView phonePtv;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView headRiv, @NonNull PerfectTextView nickNamePtv,
      @NonNull RoundLinearLayout outLL, @NonNull PerfectTextView phonePtv) {
    this.rootView = rootView;
    this.headRiv = headRiv;
    this.nickNamePtv = nickNamePtv;
    this.outLL = outLL;
    this.phonePtv = phonePtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If outLL is missing, headRiv and nickNamePtv are found, the break leaves id as R.id.outLL,
    // and phonePtv is never searched.
    missingId: {
      id = R.id.headRiv;
      RoundedImageView headRiv = ViewBindings.findChildViewById(rootView, id);
      if (headRiv == null) {
        break missingId;
      }

      id = R.id.nickNamePtv;
      PerfectTextView nickNamePtv = ViewBindings.findChildViewById(rootView, id);
      if (nickNamePtv == null) {
        break missingId;
      }

      id = R.id.outLL;
      RoundLinearLayout outLL = ViewBindings.findChildViewById(rootView, id);
      if (outLL == null) {
        break missingId;
      }

      id = R.id.phonePtv;
      PerfectTextView phonePtv = ViewBindings.findChildViewById(rootView, id);
      if (phonePtv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments follow the constructor's
      // order.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, headRiv, nickNamePtv, outLL,
          phonePtv);
    }
    // Only the first missing id is reported; views after it in the sequence are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
