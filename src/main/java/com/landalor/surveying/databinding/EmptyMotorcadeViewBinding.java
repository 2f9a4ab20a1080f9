/*
 * Binds the empty_motorcade_view layout, a LinearLayout root containing one RoundAppCompatButton
 * under id createAbt, and hands that button out as a field. inflate creates the tree and passes
 * its root to bind; bind raises NullPointerException with the resource name if the button is
 * missing, and ClassCastException if the root is not a LinearLayout.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatButton;

/**
 * 自定义布局提供-空数据
 */
public final class EmptyMotorcadeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAppCompatButton createAbt;

  private EmptyMotorcadeViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton createAbt) {
    this.rootView = rootView;
    this.createAbt = createAbt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMotorcadeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMotorcadeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; attaching is done separately so bind works on the
    // inflated root.
    View root = inflater.inflate(R.layout.empty_motorcade_view, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMotorcadeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createAbt;
      // A null result means the layout has no createAbt view, and the block is left for the error
      // path.
      RoundAppCompatButton createAbt = ViewBindings.findChildViewById(rootView, id);
      if (createAbt == null) {
        break missingId;
      }

      // Constructed only when createAbt was found, so the field is set to a view that exists in
      // this layout.
      return new EmptyMotorcadeViewBinding((LinearLayout) rootView, createAbt);
    }
    // Resolves the id to its resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
