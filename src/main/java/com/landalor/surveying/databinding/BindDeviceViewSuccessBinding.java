/*
 * Builds or wraps the bind_device_view_success layout and gives access to its one required child,
 * the tipAtv text view, next to the RoundLinearLayout root. Both inflate overloads end in bind.
 * bind looks up the child by id and either returns a binding or throws a NullPointerException that
 * names the missing id.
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
import com.landalor.surveying.ui.round.RoundLinearLayout;

public final class BindDeviceViewSuccessBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView tipAtv;

  private BindDeviceViewSuccessBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView tipAtv) {
    this.rootView = rootView;
    this.tipAtv = tipAtv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindDeviceViewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindDeviceViewSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next line. That keeps the returned view the layout root rather than the parent.
    // attachToParent true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.bind_device_view_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindDeviceViewSuccessBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the break leaves the labeled block it still holds the
    // id that failed, and the code after the block can name that view.
    int id;
    missingId: {
      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      return new BindDeviceViewSuccessBinding((RoundLinearLayout) rootView, tipAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
