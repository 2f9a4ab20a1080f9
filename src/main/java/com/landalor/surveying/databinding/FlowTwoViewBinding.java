/*
 * Binds the flow_two_view layout, a FrameLayout root around one FlexboxLayout, and exposes that
 * container as the box field for callers to fill with children. inflate builds the tree and calls
 * bind, which throws NullPointerException naming box if it is missing and ClassCastException if
 * the root is not a FrameLayout.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.landalor.surveying.R;

/**
 * 自定义流动布局
 */
public final class FlowTwoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout box;

  private FlowTwoViewBinding(@NonNull FrameLayout rootView, @NonNull FlexboxLayout box) {
    this.rootView = rootView;
    this.box = box;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.flow_two_view, parent, false);
    // Needs a non-null parent here, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTwoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box;
      // A null result means the layout has no box view, and control goes to the error path.
      FlexboxLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      // Built only after box was found; the root must still be a FrameLayout.
      return new FlowTwoViewBinding((FrameLayout) rootView, box);
    }
    // Reports the missing view by resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
