/*
 * Wraps recycle_item_image_video, a FrameLayout row holding one ItemVideo view, and keeps both so
 * callers need no further lookups. The inflate overloads inflate the layout, optionally attach it,
 * and pass the root to bind. bind finds valueVideo and returns the binding, or throws a
 * NullPointerException naming the missing id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.video.ItemVideo;

public final class RecycleItemImageVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemVideo valueVideo;

  private RecycleItemImageVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ItemVideo valueVideo) {
    this.rootView = rootView;
    this.valueVideo = valueVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the root keeps the parent's layout parameters and is itself
    // returned. Attaching happens below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.recycle_item_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemImageVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valueVideo;
      // The found view is cast to ItemVideo on assignment, so a view with this id of a different
      // class fails with ClassCastException.
      ItemVideo valueVideo = ViewBindings.findChildViewById(rootView, id);
      if (valueVideo == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast.
      return new RecycleItemImageVideoBinding((FrameLayout) rootView, valueVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
