/*
 * Gives typed access to the recycle_base_view layout, whose SmartRefreshLayout root wraps a
 * RecyclerView. inflate delegates to bind. bind looks up only the list by ID and reuses the root
 * as the refresh view, so the holder exposes the same object through both getRoot and refresh.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landalor.surveying.R;

public final class RecycleBaseViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refresh is always the same instance as rootView, so calls on refresh and on getRoot() act on
   * one view.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private RecycleBaseViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload chain, attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.recycle_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleBaseViewBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is the only lookup that can fail, so any missing-view exception from this bind
    // names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root layout itself is the refresh view.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // The same rootView is passed twice, once as the root and once as refresh. A root that is
      // not a SmartRefreshLayout has already thrown a ClassCastException at the earlier cast.
      return new RecycleBaseViewBinding((SmartRefreshLayout) rootView, recyclerView, refresh);
    }
    // Reached only when recyclerView is absent, with id still set to R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
