/*
 * Binds the video_sample_cover layout, whose RoundRelativeLayout root holds thirteen child views.
 * These are ImageViews, TextViews, two LinearLayouts, a ProgressBar, a SeekBar, a
 * RoundFrameLayout, a RoundRelativeLayout and a RoundedImageView. The inflate overloads create the
 * tree and pass the root to bind. bind resolves the children by ID in a fixed order and reaches
 * the private constructor only when all thirteen are found. The first missing child ends the
 * search with a NullPointerException naming its resource.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundFrameLayout;
import com.landalor.surveying.ui.round.RoundRelativeLayout;

public final class VideoSampleCoverBinding implements ViewBinding {
  @NonNull
  private final com.landalor.surveying.ui.round.RoundRelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  /**
   * A ProgressBar kept apart from the SeekBar held in progress. The two progress widgets have
   * different types and IDs.
   */
  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView lockScreen;

  /**
   * Typed as SeekBar, unlike bottomProgressbar, which is a plain ProgressBar.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final RoundFrameLayout surfaceContainer;

  /**
   * A RoundRelativeLayout like the root, but a separate descendant found by its own ID.
   */
  @NonNull
  public final RoundRelativeLayout thumb;

  @NonNull
  public final RoundedImageView thumbImage;

  @NonNull
  public final TextView total;

  /**
   * Parameters are positional and several share a type: four ImageViews, two TextViews and two
   * LinearLayouts. Swapping two of the same type still compiles but wires the wrong view to a
   * field.
   */
  private VideoSampleCoverBinding(@NonNull com.landalor.surveying.ui.round.RoundRelativeLayout rootView,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull ImageView lockScreen, @NonNull SeekBar progress,
      @NonNull ImageView smallClose, @NonNull RoundFrameLayout surfaceContainer,
      @NonNull RoundRelativeLayout thumb, @NonNull RoundedImageView thumbImage,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.total = total;
  }

  @Override
  @NonNull
  public com.landalor.surveying.ui.round.RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSampleCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSampleCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. The later addView means attachToParent true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_sample_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSampleCoverBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in sequence. If only total is missing, twelve views are found before
    // the block is left, and the exception names total's ID.
    missingId: {
      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RoundFrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RoundRelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      RoundedImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because repeated types let a
      // misordering compile. The cast throws ClassCastException unless the root is a
      // RoundRelativeLayout.
      return new VideoSampleCoverBinding((RoundRelativeLayout) rootView, backTiny, bottomProgressbar,
          current, fullscreen, layoutBottom, layoutTop, lockScreen, progress, smallClose,
          surfaceContainer, thumb, thumbImage, total);
    }
    // Reached only via a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
