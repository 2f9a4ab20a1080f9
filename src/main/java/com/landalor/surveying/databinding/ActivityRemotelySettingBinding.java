/*
 * Binds the activity_remotely_setting layout to typed fields: a ConstraintLayout root plus twelve
 * children, three of them RoundAppCompatTextView and nine AppCompatTextView. The inflate overloads
 * inflate the layout and pass its root to bind, which checks each id in turn and either builds the
 * binding or throws with the first absent id.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;

public final class ActivityRemotelySettingBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once by bind and never null, since bind throws instead of
   * constructing when a lookup fails.
   */
  @NonNull
  public final AppCompatTextView dcyh1Atv;

  @NonNull
  public final AppCompatTextView dcyhAtv;

  @NonNull
  public final RoundAppCompatTextView dcyhSettingRtv;

  @NonNull
  public final AppCompatTextView sd1Atv;

  @NonNull
  public final AppCompatTextView sdAtv;

  @NonNull
  public final AppCompatTextView spyh1Atv;

  @NonNull
  public final AppCompatTextView spyhAtv;

  @NonNull
  public final RoundAppCompatTextView spyhSettingRtv;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView xfc1Atv;

  @NonNull
  public final AppCompatTextView xfcAtv;

  @NonNull
  public final RoundAppCompatTextView xfcSettingRtv;

  /**
   * Private, so the only way to get an instance is through bind after all twelve lookups succeed.
   */
  private ActivityRemotelySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dcyh1Atv, @NonNull AppCompatTextView dcyhAtv,
      @NonNull RoundAppCompatTextView dcyhSettingRtv, @NonNull AppCompatTextView sd1Atv,
      @NonNull AppCompatTextView sdAtv, @NonNull AppCompatTextView spyh1Atv,
      @NonNull AppCompatTextView spyhAtv, @NonNull RoundAppCompatTextView spyhSettingRtv,
      @NonNull AppCompatTextView tipAtv, @NonNull AppCompatTextView xfc1Atv,
      @NonNull AppCompatTextView xfcAtv, @NonNull RoundAppCompatTextView xfcSettingRtv) {
    this.rootView = rootView;
    this.dcyh1Atv = dcyh1Atv;
    this.dcyhAtv = dcyhAtv;
    this.dcyhSettingRtv = dcyhSettingRtv;
    this.sd1Atv = sd1Atv;
    this.sdAtv = sdAtv;
    this.spyh1Atv = spyh1Atv;
    this.spyhAtv = spyhAtv;
    this.spyhSettingRtv = spyhSettingRtv;
    this.tipAtv = tipAtv;
    this.xfc1Atv = xfc1Atv;
    this.xfcAtv = xfcAtv;
    this.xfcSettingRtv = xfcSettingRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemotelySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML layout params of the root are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemotelySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; parent only supplies layout params and attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.activity_remotely_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRemotelySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Lookups run in the order shown and stop at the first null: if dcyhAtv is missing, the ten
    // ids after it are never searched for.
    missingId: {
      id = R.id.dcyh1Atv;
      AppCompatTextView dcyh1Atv = ViewBindings.findChildViewById(rootView, id);
      if (dcyh1Atv == null) {
        break missingId;
      }

      id = R.id.dcyhAtv;
      AppCompatTextView dcyhAtv = ViewBindings.findChildViewById(rootView, id);
      if (dcyhAtv == null) {
        break missingId;
      }

      id = R.id.dcyhSettingRtv;
      RoundAppCompatTextView dcyhSettingRtv = ViewBindings.findChildViewById(rootView, id);
      if (dcyhSettingRtv == null) {
        break missingId;
      }

      id = R.id.sd1Atv;
      AppCompatTextView sd1Atv = ViewBindings.findChildViewById(rootView, id);
      if (sd1Atv == null) {
        break missingId;
      }

      id = R.id.sdAtv;
      AppCompatTextView sdAtv = ViewBindings.findChildViewById(rootView, id);
      if (sdAtv == null) {
        break missingId;
      }

      id = R.id.spyh1Atv;
      AppCompatTextView spyh1Atv = ViewBindings.findChildViewById(rootView, id);
      if (spyh1Atv == null) {
        break missingId;
      }

      id = R.id.spyhAtv;
      AppCompatTextView spyhAtv = ViewBindings.findChildViewById(rootView, id);
      if (spyhAtv == null) {
        break missingId;
      }

      id = R.id.spyhSettingRtv;
      RoundAppCompatTextView spyhSettingRtv = ViewBindings.findChildViewById(rootView, id);
      if (spyhSettingRtv == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      id = R.id.xfc1Atv;
      AppCompatTextView xfc1Atv = ViewBindings.findChildViewById(rootView, id);
      if (xfc1Atv == null) {
        break missingId;
      }

      id = R.id.xfcAtv;
      AppCompatTextView xfcAtv = ViewBindings.findChildViewById(rootView, id);
      if (xfcAtv == null) {
        break missingId;
      }

      id = R.id.xfcSettingRtv;
      RoundAppCompatTextView xfcSettingRtv = ViewBindings.findChildViewById(rootView, id);
      if (xfcSettingRtv == null) {
        break missingId;
      }

      // Casting only after every lookup means a wrong root class surfaces as ClassCastException
      // rather than the missing-view message.
      return new ActivityRemotelySettingBinding((ConstraintLayout) rootView, dcyh1Atv, dcyhAtv,
          dcyhSettingRtv, sd1Atv, sdAtv, spyh1Atv, spyhAtv, spyhSettingRtv, tipAtv, xfc1Atv, xfcAtv,
          xfcSettingRtv);
    }
    // getResourceName gives the full name, such as "com.landalor.surveying:id/tipAtv", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
