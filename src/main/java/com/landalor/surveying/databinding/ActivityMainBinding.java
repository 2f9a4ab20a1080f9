/*
 * Binds the activity_main layout: a LinearLayout root that holds a FragmentContainerView, two
 * RoundedImageViews and two TextViews, exposed as public final fields. The inflate overloads
 * create the view tree and pass its root to bind. bind finds the five children by id in a set
 * order and constructs the holder only if none is missing. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView flMain;

  @NonNull
  public final RoundedImageView homeRiv;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final RoundedImageView meRiv;

  @NonNull
  public final TextView meTv;

  /**
   * Private and called only from bind after every view is checked; homeRiv and meRiv, and homeTv
   * and meTv, share types, so their order must match this list.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView flMain,
      @NonNull RoundedImageView homeRiv, @NonNull TextView homeTv, @NonNull RoundedImageView meRiv,
      @NonNull TextView meTv) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.homeRiv = homeRiv;
    this.homeTv = homeTv;
    this.meRiv = meRiv;
    this.meTv = meTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the layout parameters written on
    // it in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root; addView attaches it
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out with id left at the failed lookup; if homeTv is missing, the
    // message is built from R.id.homeTv, and meRiv and meTv are never looked up.
    missingId: {
      id = R.id.flMain;
      FragmentContainerView flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.homeRiv;
      RoundedImageView homeRiv = ViewBindings.findChildViewById(rootView, id);
      if (homeRiv == null) {
        break missingId;
      }

      id = R.id.homeTv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.meRiv;
      RoundedImageView meRiv = ViewBindings.findChildViewById(rootView, id);
      if (meRiv == null) {
        break missingId;
      }

      id = R.id.meTv;
      TextView meTv = ViewBindings.findChildViewById(rootView, id);
      if (meTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, flMain, homeRiv, homeTv, meRiv, meTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
