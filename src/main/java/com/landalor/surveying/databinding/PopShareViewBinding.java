/*
 * Builds a typed holder for the pop_share_view layout: a rounded root holding four text views for
 * delete, friends, cancel and a chat action. Both inflate overloads end in bind. bind checks the
 * four children in declaration order and returns a binding only when every one is found. Otherwise
 * it throws with the resource name of the first missing child.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class PopShareViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deleteAtv;

  @NonNull
  public final AppCompatTextView friendsAtv;

  /**
   * The field tvcancel is all lower case because it takes its name from the resource ID tvcancel,
   * unlike the tvCancel or tv_cancel names in other layouts. Renaming the ID without the field
   * breaks bind.
   */
  @NonNull
  public final AppCompatTextView tvcancel;

  @NonNull
  public final AppCompatTextView wechatAtv;

  private PopShareViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView deleteAtv, @NonNull AppCompatTextView friendsAtv,
      @NonNull AppCompatTextView tvcancel, @NonNull AppCompatTextView wechatAtv) {
    this.rootView = rootView;
    this.deleteAtv = deleteAtv;
    this.friendsAtv = friendsAtv;
    this.tvcancel = tvcancel;
    this.wechatAtv = wechatAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters and always attach set to false.
    // Attaching is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.deleteAtv;
      AppCompatTextView deleteAtv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAtv == null) {
        break missingId;
      }

      id = R.id.friendsAtv;
      AppCompatTextView friendsAtv = ViewBindings.findChildViewById(rootView, id);
      if (friendsAtv == null) {
        break missingId;
      }

      id = R.id.tvcancel;
      AppCompatTextView tvcancel = ViewBindings.findChildViewById(rootView, id);
      if (tvcancel == null) {
        break missingId;
      }

      id = R.id.wechatAtv;
      AppCompatTextView wechatAtv = ViewBindings.findChildViewById(rootView, id);
      if (wechatAtv == null) {
        break missingId;
      }

      // All four children are AppCompatTextView. The root cast needs a RoundConstraintLayout, or
      // it throws a ClassCastException after the lookups pass.
      return new PopShareViewBinding((RoundConstraintLayout) rootView, deleteAtv, friendsAtv,
          tvcancel, wechatAtv);
    }
    // If deleteAtv and friendsAtv exist but tvcancel does not, id holds R.id.tvcancel and the
    // wechatAtv lookup is never reached, so only tvcancel appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
