/*
 * Binds the fragment_base layout, whose root is a ClickRelativeLayout holding two ViewStub
 * placeholders. rlContent is not looked up: bind casts rootView and uses it both as rlContent and
 * as the private root, so rlContent and getRoot() return the same object. Only the two stubs are
 * searched for, error stub first, and a missing one throws NullPointerException naming its id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.layout.ClickRelativeLayout;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final ClickRelativeLayout rootView;

  /**
   * The same instance as rootView, so views added to rlContent become direct children of the
   * binding's root.
   */
  @NonNull
  public final ClickRelativeLayout rlContent;

  /**
   * 加载失败 重试
   */
  @NonNull
  public final ViewStub vsErrorRefresh;

  /**
   * 加载中页面
   */
  @NonNull
  public final ViewStub vsLoading;

  private FragmentBaseBinding(@NonNull ClickRelativeLayout rootView,
      @NonNull ClickRelativeLayout rlContent, @NonNull ViewStub vsErrorRefresh,
      @NonNull ViewStub vsLoading) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.vsErrorRefresh = vsErrorRefresh;
    this.vsLoading = vsLoading;
  }

  @Override
  @NonNull
  public ClickRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ClickRelativeLayout, not the parent, is passed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing stub could be reported.
      ClickRelativeLayout rlContent = (ClickRelativeLayout) rootView;

      id = R.id.vs_error_refresh;
      // A ViewStub removes itself from the hierarchy when inflated, so after that this field
      // refers to a detached stub; the view returned by its inflate() is the one to use.
      ViewStub vsErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vsErrorRefresh == null) {
        break missingId;
      }

      id = R.id.vs_loading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlContent.
      return new FragmentBaseBinding((ClickRelativeLayout) rootView, rlContent, vsErrorRefresh,
          vsLoading);
    }
    // The message carries the resource name of the stub that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
