/*
 * Binds map_info_window_view: a LinearLayout root with three AppCompatTextViews and one
 * RoundAppCompatTextView below it. inflate builds the tree detached, attaches it only when asked,
 * and hands it to bind. bind finds the four children in a fixed order and either returns a binding
 * with every field non-null or throws, naming the first child absent.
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
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

public final class MapInfoWindowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addressAtv;

  @NonNull
  public final AppCompatTextView bzAtv;

  @NonNull
  public final AppCompatTextView distanceKey;

  @NonNull
  public final RoundAppCompatTextView navigationAtv;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private MapInfoWindowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressAtv, @NonNull AppCompatTextView bzAtv,
      @NonNull AppCompatTextView distanceKey, @NonNull RoundAppCompatTextView navigationAtv) {
    this.rootView = rootView;
    this.addressAtv = addressAtv;
    this.bzAtv = bzAtv;
    this.distanceKey = distanceKey;
    this.navigationAtv = navigationAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.map_info_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is addressAtv, bzAtv, distanceKey, navigationAtv, with id updated before each lookup.
    // A tree missing both bzAtv and navigationAtv is reported as missing bzAtv.
    missingId: {
      id = R.id.addressAtv;
      AppCompatTextView addressAtv = ViewBindings.findChildViewById(rootView, id);
      if (addressAtv == null) {
        break missingId;
      }

      id = R.id.bzAtv;
      AppCompatTextView bzAtv = ViewBindings.findChildViewById(rootView, id);
      if (bzAtv == null) {
        break missingId;
      }

      id = R.id.distanceKey;
      AppCompatTextView distanceKey = ViewBindings.findChildViewById(rootView, id);
      if (distanceKey == null) {
        break missingId;
      }

      id = R.id.navigationAtv;
      RoundAppCompatTextView navigationAtv = ViewBindings.findChildViewById(rootView, id);
      if (navigationAtv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // lookups succeed.
      return new MapInfoWindowViewBinding((LinearLayout) rootView, addressAtv, bzAtv, distanceKey,
          navigationAtv);
    }
    // Reached only by a break, with id still naming the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
