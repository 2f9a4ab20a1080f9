/*
 * Maps the activity_setting layout onto sixteen typed fields: text views, four Switch widgets and
 * one nested ConstraintLayout, under a LinearLayout root. inflate turns the layout into a view
 * tree and passes its root to bind, which looks up all sixteen ids one after another. The first id
 * that yields no view stops the lookups and is reported in a NullPointerException; if all are
 * found, a binding holding them is returned. Removing or renaming any one of these ids in the
 * layout makes bind fail for the whole screen.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView farAtv;

  @NonNull
  public final Switch farSwitch;

  @NonNull
  public final AppCompatTextView muAtv;

  @NonNull
  public final AppCompatTextView muValueAtv;

  @NonNull
  public final AppCompatTextView noticeAtv;

  /**
   * A container inside the root; it is bound like the leaf views and must carry the noticeCl id
   * itself.
   */
  @NonNull
  public final ConstraintLayout noticeCl;

  @NonNull
  public final Switch noticeSwitch;

  @NonNull
  public final AppCompatTextView playAtv;

  @NonNull
  public final Switch playSwitch;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatTextView priceValueAtv;

  @NonNull
  public final AppCompatTextView remotelyAtv;

  @NonNull
  public final AppCompatTextView slopeAtv;

  @NonNull
  public final AppCompatTextView slopeValueAtv;

  @NonNull
  public final AppCompatTextView voiceAtv;

  @NonNull
  public final Switch voiceSwitch;

  /**
   * Only bind calls this, after each of the sixteen views has been found, so no field of the
   * result is ever null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView farAtv, @NonNull Switch farSwitch, @NonNull AppCompatTextView muAtv,
      @NonNull AppCompatTextView muValueAtv, @NonNull AppCompatTextView noticeAtv,
      @NonNull ConstraintLayout noticeCl, @NonNull Switch noticeSwitch,
      @NonNull AppCompatTextView playAtv, @NonNull Switch playSwitch,
      @NonNull AppCompatTextView priceAtv, @NonNull AppCompatTextView priceValueAtv,
      @NonNull AppCompatTextView remotelyAtv, @NonNull AppCompatTextView slopeAtv,
      @NonNull AppCompatTextView slopeValueAtv, @NonNull AppCompatTextView voiceAtv,
      @NonNull Switch voiceSwitch) {
    this.rootView = rootView;
    this.farAtv = farAtv;
    this.farSwitch = farSwitch;
    this.muAtv = muAtv;
    this.muValueAtv = muValueAtv;
    this.noticeAtv = noticeAtv;
    this.noticeCl = noticeCl;
    this.noticeSwitch = noticeSwitch;
    this.playAtv = playAtv;
    this.playSwitch = playSwitch;
    this.priceAtv = priceAtv;
    this.priceValueAtv = priceValueAtv;
    this.remotelyAtv = remotelyAtv;
    this.slopeAtv = slopeAtv;
    this.slopeValueAtv = slopeValueAtv;
    this.voiceAtv = voiceAtv;
    this.voiceSwitch = voiceSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent, if given, is
    // used only to create its layout parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must not be null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.farAtv;
      // findChildViewById only searches views under rootView. The assignment to AppCompatTextView
      // casts the result, so a view of another class with this id throws ClassCastException rather
      // than being skipped.
      AppCompatTextView farAtv = ViewBindings.findChildViewById(rootView, id);
      if (farAtv == null) {
        break missingId;
      }

      id = R.id.farSwitch;
      Switch farSwitch = ViewBindings.findChildViewById(rootView, id);
      if (farSwitch == null) {
        break missingId;
      }

      id = R.id.muAtv;
      AppCompatTextView muAtv = ViewBindings.findChildViewById(rootView, id);
      if (muAtv == null) {
        break missingId;
      }

      id = R.id.muValueAtv;
      AppCompatTextView muValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (muValueAtv == null) {
        break missingId;
      }

      id = R.id.noticeAtv;
      AppCompatTextView noticeAtv = ViewBindings.findChildViewById(rootView, id);
      if (noticeAtv == null) {
        break missingId;
      }

      id = R.id.noticeCl;
      // Any views placed inside noticeCl are still found from rootView, because the search covers
      // every level below the root.
      ConstraintLayout noticeCl = ViewBindings.findChildViewById(rootView, id);
      if (noticeCl == null) {
        break missingId;
      }

      id = R.id.noticeSwitch;
      Switch noticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitch == null) {
        break missingId;
      }

      id = R.id.playAtv;
      AppCompatTextView playAtv = ViewBindings.findChildViewById(rootView, id);
      if (playAtv == null) {
        break missingId;
      }

      id = R.id.playSwitch;
      Switch playSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playSwitch == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.priceValueAtv;
      AppCompatTextView priceValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceValueAtv == null) {
        break missingId;
      }

      id = R.id.remotelyAtv;
      AppCompatTextView remotelyAtv = ViewBindings.findChildViewById(rootView, id);
      if (remotelyAtv == null) {
        break missingId;
      }

      id = R.id.slopeAtv;
      AppCompatTextView slopeAtv = ViewBindings.findChildViewById(rootView, id);
      if (slopeAtv == null) {
        break missingId;
      }

      id = R.id.slopeValueAtv;
      AppCompatTextView slopeValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (slopeValueAtv == null) {
        break missingId;
      }

      id = R.id.voiceAtv;
      AppCompatTextView voiceAtv = ViewBindings.findChildViewById(rootView, id);
      if (voiceAtv == null) {
        break missingId;
      }

      id = R.id.voiceSwitch;
      Switch voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      // Reached only if all sixteen checks passed. The LinearLayout cast throws ClassCastException
      // when bind is given a tree with a different root type.
      return new ActivitySettingBinding((LinearLayout) rootView, farAtv, farSwitch, muAtv,
          muValueAtv, noticeAtv, noticeCl, noticeSwitch, playAtv, playSwitch, priceAtv,
          priceValueAtv, remotelyAtv, slopeAtv, slopeValueAtv, voiceAtv, voiceSwitch);
    }
    // For example, if slopeAtv is missing, id equals R.id.slopeAtv here, none of the later ids
    // have been looked up, and the message ends with its resource name, ending in id/slopeAtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
