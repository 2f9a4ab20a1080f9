/*
 * Binds the activity_machine_brand_list layout to a holder with its ConstraintLayout root, two
 * RecyclerViews, a SideBar and a TextView. inflate creates the view tree and forwards its root to
 * bind. bind looks up the four children by id in declaration order and builds the holder only when
 * all four are present. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.layout.SideBar;

public final class ActivityMachineBrandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rvMachineBrandList and rvSizeBar have the same type, so only their ids tell them apart during
   * lookup and construction.
   */
  @NonNull
  public final RecyclerView rvMachineBrandList;

  @NonNull
  public final RecyclerView rvSizeBar;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvBigShow;

  private ActivityMachineBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMachineBrandList, @NonNull RecyclerView rvSizeBar,
      @NonNull SideBar sideBar, @NonNull TextView tvBigShow) {
    this.rootView = rootView;
    this.rvMachineBrandList = rvMachineBrandList;
    this.rvSizeBar = rvSizeBar;
    this.sideBar = sideBar;
    this.tvBigShow = tvBigShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and the layout parameters written on it in the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters; attaching is a separate addView, so bind
    // gets the inflated layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_machine_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineBrandListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out here with id unchanged; a missing sideBar, for example, leaves id
    // at R.id.sideBar, and tvBigShow is never looked up.
    missingId: {
      id = R.id.rvMachineBrandList;
      RecyclerView rvMachineBrandList = ViewBindings.findChildViewById(rootView, id);
      if (rvMachineBrandList == null) {
        break missingId;
      }

      id = R.id.rvSizeBar;
      RecyclerView rvSizeBar = ViewBindings.findChildViewById(rootView, id);
      if (rvSizeBar == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tvBigShow;
      TextView tvBigShow = ViewBindings.findChildViewById(rootView, id);
      if (tvBigShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMachineBrandListBinding((ConstraintLayout) rootView, rvMachineBrandList,
          rvSizeBar, sideBar, tvBigShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
