/*
 * Binds the flow_text_view layout, a FrameLayout root holding one TextView, and exposes that
 * TextView as tvValue. inflate creates the tree and calls bind, which throws NullPointerException
 * naming tvValue if it is missing and ClassCastException if the root is not a FrameLayout.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

/**
 * 自定义流动布局
 */
public final class FlowTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvValue;

  private FlowTextViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.flow_text_view, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvValue;
      // Null when no view with this id exists under rootView, which leads to the error path.
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root is another type.
      return new FlowTextViewBinding((FrameLayout) rootView, tvValue);
    }
    // The id's resource name is what appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
