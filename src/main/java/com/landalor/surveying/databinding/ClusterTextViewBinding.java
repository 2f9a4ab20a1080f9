/*
 * Binds the cluster_text_view layout, a LinearLayout with two required text views, cityAtv and
 * numAtv. inflate creates the tree and passes it to bind. bind finds cityAtv first, then numAtv,
 * and throws a NullPointerException naming the first one it cannot find.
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

public final class ClusterTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cityAtv;

  @NonNull
  public final AppCompatTextView numAtv;

  private ClusterTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cityAtv, @NonNull AppCompatTextView numAtv) {
    this.rootView = rootView;
    this.cityAtv = cityAtv;
    this.numAtv = numAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root proper layout params while
    // root remains the layout's own view. Attaching happens below only for a true flag and a
    // non-null parent.
    View root = inflater.inflate(R.layout.cluster_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cityAtv is checked first, so if both views are missing, the exception names cityAtv.
      id = R.id.cityAtv;
      AppCompatTextView cityAtv = ViewBindings.findChildViewById(rootView, id);
      if (cityAtv == null) {
        break missingId;
      }

      id = R.id.numAtv;
      AppCompatTextView numAtv = ViewBindings.findChildViewById(rootView, id);
      if (numAtv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ClusterTextViewBinding((LinearLayout) rootView, cityAtv, numAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
