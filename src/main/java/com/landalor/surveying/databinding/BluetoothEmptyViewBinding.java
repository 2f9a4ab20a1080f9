/*
 * Builds or wraps the bluetooth_empty_view layout. The layout has no child views that the binding
 * reaches, so it holds only its LinearLayout root.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landalor.surveying.R;

public final class BluetoothEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BluetoothEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params. With true the root is
    // added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bluetooth_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothEmptyViewBinding bind(@NonNull View rootView) {
    // bind looks up no children, so this check is its only guard against a null root. The cast
    // below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BluetoothEmptyViewBinding((LinearLayout) rootView);
  }
}
