/*
 * Binds map_text_view: a LinearLayout root with a single AppCompatTextView beneath it, created by
 * inflate or wrapped by bind.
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

public final class MapTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView valueAtv;

  private MapTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView valueAtv) {
    this.rootView = rootView;
    this.valueAtv = valueAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.map_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTextViewBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block; a miss throws at once with the resource name
    // of valueAtv.
    int id = R.id.valueAtv;
    AppCompatTextView valueAtv = ViewBindings.findChildViewById(rootView, id);
    if (valueAtv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, even though the child was
    // found.
    return new MapTextViewBinding((LinearLayout) rootView, valueAtv);
  }
}
