/*
 * Gives typed, final access to the child views of the recycle_item_members_view layout. Callers
 * obtain an instance through inflate, which builds the tree and forwards its root to bind, or by
 * calling bind on a root they inflated themselves. bind resolves five required children by id in a
 * fixed order and throws a NullPointerException naming the first one absent, so no instance exists
 * with a missing view. The root and every child reference are final and assigned once in the
 * private constructor.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

public final class RecycleItemMembersViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout, so the layout's top element must be
   * that type or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final RoundedImageView headRiv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final RoundAppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView timeAv;

  private RecycleItemMembersViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkAiv, @NonNull RoundedImageView headRiv,
      @NonNull AppCompatTextView nameAtv, @NonNull RoundAppCompatTextView statusAtv,
      @NonNull AppCompatTextView timeAv) {
    this.rootView = rootView;
    this.checkAiv = checkAiv;
    this.headRiv = headRiv;
    this.nameAtv = nameAtv;
    this.statusAtv = statusAtv;
    this.timeAv = timeAv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemMembersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent, so no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMembersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root instead of parent; attaching,
    // when asked, happens in the next step.
    View root = inflater.inflate(R.layout.recycle_item_members_view, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMembersViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every lookup writes id before searching, so on a break the code below reports exactly the
    // child that was not found; for example, a layout lacking only statusAtv gets past checkAiv,
    // headRiv and nameAtv and fails naming statusAtv.
    missingId: {
      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      id = R.id.headRiv;
      RoundedImageView headRiv = ViewBindings.findChildViewById(rootView, id);
      if (headRiv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      RoundAppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.timeAv;
      AppCompatTextView timeAv = ViewBindings.findChildViewById(rootView, id);
      if (timeAv == null) {
        break missingId;
      }

      // All five children were found, so the constructor receives only non-null views.
      return new RecycleItemMembersViewBinding((LinearLayout) rootView, checkAiv, headRiv, nameAtv,
          statusAtv, timeAv);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
