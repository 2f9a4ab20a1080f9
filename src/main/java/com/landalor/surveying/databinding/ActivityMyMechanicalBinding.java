/*
 * Wraps the activity_my_mechanical layout, a LinearLayout root with one required RecyclerView,
 * njRv. The inflate overloads build the tree and hand it to bind. bind either returns the binding
 * or throws a NullPointerException naming the missing id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class ActivityMyMechanicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView njRv;

  private ActivityMyMechanicalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView njRv) {
    this.rootView = rootView;
    this.njRv = njRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMechanicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMechanicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so a null parent only works
    // with false, as in the one-argument overload.
    View root = inflater.inflate(R.layout.activity_my_mechanical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMechanicalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.njRv;
      RecyclerView njRv = ViewBindings.findChildViewById(rootView, id);
      if (njRv == null) {
        break missingId;
      }

      // With one lookup, the break path can only carry R.id.njRv. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMyMechanicalBinding((LinearLayout) rootView, njRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
