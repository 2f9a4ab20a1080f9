/*
 * Binds the empty_mechanical_view layout, a LinearLayout root with a single RoundAppCompatButton,
 * so callers can get the button without an id lookup. Both inflate overloads delegate to bind,
 * which throws NullPointerException naming addAbtn when the button is absent and
 * ClassCastException when the root is not a LinearLayout.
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
public final class EmptyMechanicalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAppCompatButton addAbtn;

  private EmptyMechanicalViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton addAbtn) {
    this.rootView = rootView;
    this.addAbtn = addAbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMechanicalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMechanicalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so bind sees the inflated
    // root.
    View root = inflater.inflate(R.layout.empty_mechanical_view, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMechanicalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAbtn;
      // Null when no view under rootView has this id, which sends control to the error path.
      RoundAppCompatButton addAbtn = ViewBindings.findChildViewById(rootView, id);
      if (addAbtn == null) {
        break missingId;
      }

      // Reached only after the button was found; the root cast can still fail if the layout root
      // changes type.
      return new EmptyMechanicalViewBinding((LinearLayout) rootView, addAbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
