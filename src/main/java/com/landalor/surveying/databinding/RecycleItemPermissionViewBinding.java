/*
 * Wraps the recycle_item_permission_view layout, exposing its two child views, urlAiv and urlAtv,
 * as final fields. inflate creates the view tree and forwards the root to bind, which can also be
 * called directly on an existing root. bind requires both children to be present and throws a
 * NullPointerException naming the first missing one.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class RecycleItemPermissionViewBinding implements ViewBinding {
  /**
   * Root view behind getRoot; bind casts it to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView urlAiv;

  @NonNull
  public final AppCompatTextView urlAtv;

  private RecycleItemPermissionViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView urlAiv, @NonNull AppCompatTextView urlAtv) {
    this.rootView = rootView;
    this.urlAiv = urlAiv;
    this.urlAtv = urlAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a non-null parent still
    // contributes layout params.
    View root = inflater.inflate(R.layout.recycle_item_permission_view, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemPermissionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The urlAiv lookup runs first, so if both children are absent the exception names urlAiv.
    missingId: {
      id = R.id.urlAiv;
      AppCompatImageView urlAiv = ViewBindings.findChildViewById(rootView, id);
      if (urlAiv == null) {
        break missingId;
      }

      id = R.id.urlAtv;
      AppCompatTextView urlAtv = ViewBindings.findChildViewById(rootView, id);
      if (urlAtv == null) {
        break missingId;
      }

      return new RecycleItemPermissionViewBinding((LinearLayout) rootView, urlAiv, urlAtv);
    }
    // Resolves the stored id to a resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
