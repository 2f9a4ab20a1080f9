/*
 * Builds a typed holder for the permission_pop_view layout: a rounded root with a close image, a
 * rounded next button and a ViewPager2. inflate produces the view tree and hands it to bind. bind
 * fetches the three children in order and constructs the binding, or throws naming the first child
 * it did not find. The fields are final public references, so callers work with the views
 * directly.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

public final class PermissionPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeAiv;

  /**
   * nextRtv uses the project's RoundAppCompatTextView type. findChildViewById is generic, so if
   * the layout declares a different class under nextRtv, the assignment in bind fails with a
   * ClassCastException, not a missing-view error.
   */
  @NonNull
  public final RoundAppCompatTextView nextRtv;

  @NonNull
  public final ViewPager2 viewpage;

  private PermissionPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView closeAiv, @NonNull RoundAppCompatTextView nextRtv,
      @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.closeAiv = closeAiv;
    this.nextRtv = nextRtv;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching happens only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionPopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeAiv;
      AppCompatImageView closeAiv = ViewBindings.findChildViewById(rootView, id);
      if (closeAiv == null) {
        break missingId;
      }

      id = R.id.nextRtv;
      RoundAppCompatTextView nextRtv = ViewBindings.findChildViewById(rootView, id);
      if (nextRtv == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The cast needs the root to be a RoundConstraintLayout. This check comes only after all
      // three children are found, so a wrong root type with a missing child is reported as the
      // missing child first.
      return new PermissionPopViewBinding((RoundConstraintLayout) rootView, closeAiv, nextRtv,
          viewpage);
    }
    // getResourceName turns the numeric ID left in id into its full resource name, which
    // identifies the missing child in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
