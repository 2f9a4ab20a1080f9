/*
 * Binds the remote_view layout, exposing its ConstraintLayout root and three text views: sendAtv,
 * a RoundAppCompatTextView, plus stateAtv and userAtv. inflate creates the tree and forwards the
 * root to bind, and bind can also be used on a root inflated elsewhere. bind resolves each child
 * by id in a fixed order and throws a NullPointerException naming the first one absent, so a
 * returned instance holds all three views.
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

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

public final class RemoteViewBinding implements ViewBinding {
  /**
   * Root behind getRoot; bind casts the given view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAppCompatTextView sendAtv;

  @NonNull
  public final AppCompatTextView stateAtv;

  @NonNull
  public final AppCompatTextView userAtv;

  private RemoteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAppCompatTextView sendAtv, @NonNull AppCompatTextView stateAtv,
      @NonNull AppCompatTextView userAtv) {
    this.rootView = rootView;
    this.sendAtv = sendAtv;
    this.stateAtv = stateAtv;
    this.userAtv = userAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.remote_view, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A missing child leaves its id in id and exits the block; with sendAtv present but stateAtv
    // and userAtv missing, the message names stateAtv.
    missingId: {
      id = R.id.sendAtv;
      RoundAppCompatTextView sendAtv = ViewBindings.findChildViewById(rootView, id);
      if (sendAtv == null) {
        break missingId;
      }

      id = R.id.stateAtv;
      AppCompatTextView stateAtv = ViewBindings.findChildViewById(rootView, id);
      if (stateAtv == null) {
        break missingId;
      }

      id = R.id.userAtv;
      AppCompatTextView userAtv = ViewBindings.findChildViewById(rootView, id);
      if (userAtv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new RemoteViewBinding((ConstraintLayout) rootView, sendAtv, stateAtv, userAtv);
    }
    // The resource name of the failing id makes the exception say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
