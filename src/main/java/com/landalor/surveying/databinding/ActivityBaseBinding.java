/*
 * Binds the activity_base layout, whose LinearLayout root holds a toolbar, a content container and
 * two ViewStub placeholders. inflate() builds the tree, and bind() looks up these four children by
 * id, failing on the first id that is missing. The stubs are bound as ViewStub objects, so code
 * that shows the views behind them inflates them through these fields.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.layout.ClickRelativeLayout;
import com.landalor.surveying.ui.toolbar.TitleToolBar;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickRelativeLayout container;

  @NonNull
  public final TitleToolBar toolbar;

  @NonNull
  public final ViewStub vsErrorRefresh;

  @NonNull
  public final ViewStub vsLoading;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ClickRelativeLayout container, @NonNull TitleToolBar toolbar,
      @NonNull ViewStub vsErrorRefresh, @NonNull ViewStub vsLoading) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.vsErrorRefresh = vsErrorRefresh;
    this.vsLoading = vsLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, so the returned view stays
    // the layout root that bind() expects.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      ClickRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vs_error_refresh;
      ViewStub vsErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vsErrorRefresh == null) {
        break missingId;
      }

      id = R.id.vs_loading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout's top view to be a LinearLayout.
      return new ActivityBaseBinding((LinearLayout) rootView, container, toolbar, vsErrorRefresh,
          vsLoading);
    }
    // id still holds the lookup that failed, so its resource name makes the exception message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
