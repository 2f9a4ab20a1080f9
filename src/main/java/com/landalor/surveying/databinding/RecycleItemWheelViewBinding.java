/*
 * Gives typed access to the two children of the recycle_item_wheel_view layout, a plain View
 * called line and the text view textAtv. inflate builds the tree and calls bind on its root; bind
 * can also be used on a root inflated elsewhere. Both children are required, and bind throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class RecycleItemWheelViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given root to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView textAtv;

  private RecycleItemWheelViewBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView textAtv) {
    this.rootView = rootView;
    this.line = line;
    this.textAtv = textAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.recycle_item_wheel_view, parent, false);
    // A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemWheelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // line is looked up before textAtv, so when both are missing the exception reports line.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textAtv;
      AppCompatTextView textAtv = ViewBindings.findChildViewById(rootView, id);
      if (textAtv == null) {
        break missingId;
      }

      return new RecycleItemWheelViewBinding((LinearLayout) rootView, line, textAtv);
    }
    // Turns the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
