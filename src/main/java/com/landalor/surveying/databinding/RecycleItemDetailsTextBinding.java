/*
 * Wraps recycle_item_details_text, a FrameLayout row with one AppCompatTextView, giving callers
 * the root and that text view from a single lookup. Inflating goes through one of two inflate
 * overloads that finish in bind. bind on its own serves a root inflated elsewhere and throws if
 * the text view is absent.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class RecycleItemDetailsTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView valueAtv;

  private RecycleItemDetailsTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView valueAtv) {
    this.rootView = rootView;
    this.valueAtv = valueAtv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemDetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the parent's layout parameters on the root while the
    // return value stays the root itself. The flag is then applied through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.recycle_item_details_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemDetailsTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, on a break, it identifies the view that was not found.
    missingId: {
      id = R.id.valueAtv;
      AppCompatTextView valueAtv = ViewBindings.findChildViewById(rootView, id);
      if (valueAtv == null) {
        break missingId;
      }

      return new RecycleItemDetailsTextBinding((FrameLayout) rootView, valueAtv);
    }
    // The numeric id becomes its resource name for the message, and the NullPointerException is
    // thrown in place of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
