/*
 * Binds the recycle_item_search_device layout to typed fields for its two children, linkAtv and
 * nameAtv. Callers either inflate, which creates the tree and hands its root to bind, or call bind
 * on a root inflated elsewhere. bind fails with a NullPointerException naming the missing view if
 * either child cannot be found, so any returned instance holds both.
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

public final class RecycleItemSearchDeviceBinding implements ViewBinding {
  /**
   * Layout root exposed by getRoot; bind casts the supplied root to LinearLayout and throws
   * ClassCastException if it is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAppCompatTextView linkAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  private RecycleItemSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatTextView linkAtv, @NonNull AppCompatTextView nameAtv) {
    this.rootView = rootView;
    this.linkAtv = linkAtv;
    this.nameAtv = nameAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind then searches;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.recycle_item_search_device, parent, false);
    // Attachment is done by hand, and only works when parent is non-null; a null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSearchDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves id set to that child and exits the block; linkAtv is checked before
    // nameAtv, so that order decides which id is reported when both are absent.
    missingId: {
      id = R.id.linkAtv;
      RoundAppCompatTextView linkAtv = ViewBindings.findChildViewById(rootView, id);
      if (linkAtv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      return new RecycleItemSearchDeviceBinding((LinearLayout) rootView, linkAtv, nameAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name from the line above, for example the
    // package-qualified id entry of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
