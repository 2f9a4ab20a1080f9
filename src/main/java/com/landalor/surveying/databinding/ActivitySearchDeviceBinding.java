/*
 * Binds the activity_search_device layout to typed fields for eight of its child views, so an
 * activity can reach them without doing its own lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks each child up by id in a fixed order and builds the
 * holder only when every one is found; otherwise it throws and names the first id it could not
 * find. bind can also be called directly on a tree inflated elsewhere.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundLinearLayout;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object given to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RoundLinearLayout llSearchAgain;

  @NonNull
  public final LinearLayout llSearching;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvSearchAgain;

  @NonNull
  public final TextView tvSearchFinish;

  /**
   * Private, so bind is the only way to get an instance, and bind passes views in only after each
   * lookup has succeeded.
   */
  private ActivitySearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dateRv, @NonNull ImageView ivSearch,
      @NonNull RoundLinearLayout llSearchAgain, @NonNull LinearLayout llSearching,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvDeviceList,
      @NonNull TextView tvSearchAgain, @NonNull TextView tvSearchFinish) {
    this.rootView = rootView;
    this.dateRv = dateRv;
    this.ivSearch = ivSearch;
    this.llSearchAgain = llSearchAgain;
    this.llSearching = llSearching;
    this.rlSearch = rlSearch;
    this.rvDeviceList = rvDeviceList;
    this.tvSearchAgain = tvSearchAgain;
    this.tvSearchFinish = tvSearchFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root; a non-null
    // parent then only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    // Attaching happens separately here, so parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.dateRv;
      // The lookup searches below rootView, not rootView itself. The assignment casts the result,
      // so a view with this id but another type throws ClassCastException here instead of yielding
      // null.
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llSearchAgain;
      RoundLinearLayout llSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAgain == null) {
        break missingId;
      }

      id = R.id.llSearching;
      LinearLayout llSearching = ViewBindings.findChildViewById(rootView, id);
      if (llSearching == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvDeviceList;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tvSearchAgain;
      TextView tvSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAgain == null) {
        break missingId;
      }

      id = R.id.tvSearchFinish;
      TextView tvSearchFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFinish == null) {
        break missingId;
      }

      return new ActivitySearchDeviceBinding((ConstraintLayout) rootView, dateRv, ivSearch,
          llSearchAgain, llSearching, rlSearch, rvDeviceList, tvSearchAgain, tvSearchFinish);
    }
    // id still holds the lookup that failed. If ivSearch and rvDeviceList were both absent, the
    // block exits at ivSearch, and only that name, the id/ivSearch resource name from
    // getResourceName, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
