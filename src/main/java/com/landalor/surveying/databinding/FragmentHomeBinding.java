/*
 * Holds typed references to the views of the fragment_home layout, so callers reach them as fields
 * instead of repeating id lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated view straight to bind.
 * bind looks up every required child by id in a fixed order. The private constructor runs only
 * after all of those lookups succeed, so every public field of a returned instance is non-null.
 * The root is a SmartRefreshLayout and also serves as the refresh field.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundConstraintLayout;
import com.landalor.surveying.ui.round.RoundLinearLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView carAtv;

  @NonNull
  public final RoundLinearLayout deviceCl;

  @NonNull
  public final AppCompatTextView locationKey;

  @NonNull
  public final AppCompatTextView locationValue;

  @NonNull
  public final AppCompatImageView machineAiv;

  @NonNull
  public final AppCompatTextView machineAtv;

  @NonNull
  public final AppCompatImageView mapAiv;

  @NonNull
  public final AppCompatTextView mapAtv;

  @NonNull
  public final RadioButton radioAround;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLength;

  @NonNull
  public final RadioButton radioSmart;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView satelliteKey;

  @NonNull
  public final AppCompatTextView satelliteValue;

  @NonNull
  public final AppCompatImageView settingAiv;

  @NonNull
  public final AppCompatTextView settingAtv;

  @NonNull
  public final AppCompatImageView startAiv;

  @NonNull
  public final AppCompatTextView startAtv;

  @NonNull
  public final RoundConstraintLayout startCl;

  @NonNull
  public final AppCompatTextView titleDes;

  @NonNull
  public final AppCompatTextView titleKey;

  @NonNull
  public final AppCompatImageView topAiv;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView unitAtv;

  @NonNull
  public final AppCompatTextView widthAtv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Many parameters share a type, so swapping two arguments in the call from bind would still
   * compile but bind the wrong views; keep both lists in the same order.
   */
  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatTextView carAtv, @NonNull RoundLinearLayout deviceCl,
      @NonNull AppCompatTextView locationKey, @NonNull AppCompatTextView locationValue,
      @NonNull AppCompatImageView machineAiv, @NonNull AppCompatTextView machineAtv,
      @NonNull AppCompatImageView mapAiv, @NonNull AppCompatTextView mapAtv,
      @NonNull RadioButton radioAround, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioLength, @NonNull RadioButton radioSmart,
      @NonNull SmartRefreshLayout refresh, @NonNull AppCompatTextView satelliteKey,
      @NonNull AppCompatTextView satelliteValue, @NonNull AppCompatImageView settingAiv,
      @NonNull AppCompatTextView settingAtv, @NonNull AppCompatImageView startAiv,
      @NonNull AppCompatTextView startAtv, @NonNull RoundConstraintLayout startCl,
      @NonNull AppCompatTextView titleDes, @NonNull AppCompatTextView titleKey,
      @NonNull AppCompatImageView topAiv, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView unitAtv, @NonNull AppCompatTextView widthAtv) {
    this.rootView = rootView;
    this.carAtv = carAtv;
    this.deviceCl = deviceCl;
    this.locationKey = locationKey;
    this.locationValue = locationValue;
    this.machineAiv = machineAiv;
    this.machineAtv = machineAtv;
    this.mapAiv = mapAiv;
    this.mapAtv = mapAtv;
    this.radioAround = radioAround;
    this.radioGroup = radioGroup;
    this.radioLength = radioLength;
    this.radioSmart = radioSmart;
    this.refresh = refresh;
    this.satelliteKey = satelliteKey;
    this.satelliteValue = satelliteValue;
    this.settingAiv = settingAiv;
    this.settingAtv = settingAtv;
    this.startAiv = startAiv;
    this.startAtv = startAtv;
    this.startCl = startCl;
    this.titleDes = titleDes;
    this.titleKey = titleKey;
    this.topAiv = topAiv;
    this.tvDeviceName = tvDeviceName;
    this.unitAtv = unitAtv;
    this.widthAtv = widthAtv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root. With true it would return parent
    // instead, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root pointing at the inflated layout rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step writes id before its lookup, so the value left on break is exactly the view that
    // was absent. For example, if carAtv is found but deviceCl is not, id holds R.id.deviceCl and
    // the message names deviceCl.
    missingId: {
      id = R.id.carAtv;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the id.
      AppCompatTextView carAtv = ViewBindings.findChildViewById(rootView, id);
      if (carAtv == null) {
        break missingId;
      }

      id = R.id.deviceCl;
      RoundLinearLayout deviceCl = ViewBindings.findChildViewById(rootView, id);
      if (deviceCl == null) {
        break missingId;
      }

      id = R.id.locationKey;
      AppCompatTextView locationKey = ViewBindings.findChildViewById(rootView, id);
      if (locationKey == null) {
        break missingId;
      }

      id = R.id.locationValue;
      AppCompatTextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.machineAiv;
      AppCompatImageView machineAiv = ViewBindings.findChildViewById(rootView, id);
      if (machineAiv == null) {
        break missingId;
      }

      id = R.id.machineAtv;
      AppCompatTextView machineAtv = ViewBindings.findChildViewById(rootView, id);
      if (machineAtv == null) {
        break missingId;
      }

      id = R.id.mapAiv;
      AppCompatImageView mapAiv = ViewBindings.findChildViewById(rootView, id);
      if (mapAiv == null) {
        break missingId;
      }

      id = R.id.mapAtv;
      AppCompatTextView mapAtv = ViewBindings.findChildViewById(rootView, id);
      if (mapAtv == null) {
        break missingId;
      }

      id = R.id.radioAround;
      RadioButton radioAround = ViewBindings.findChildViewById(rootView, id);
      if (radioAround == null) {
        break missingId;
      }

      // The group is looked up separately from its buttons. The lookup order only decides which id
      // gets reported when several views are missing.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioLength;
      RadioButton radioLength = ViewBindings.findChildViewById(rootView, id);
      if (radioLength == null) {
        break missingId;
      }

      id = R.id.radioSmart;
      RadioButton radioSmart = ViewBindings.findChildViewById(rootView, id);
      if (radioSmart == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself acts as the refresh layout. Because the cast
      // sits at this point, a wrong root type fails only after the first twelve lookups have
      // passed.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.satelliteKey;
      AppCompatTextView satelliteKey = ViewBindings.findChildViewById(rootView, id);
      if (satelliteKey == null) {
        break missingId;
      }

      id = R.id.satelliteValue;
      AppCompatTextView satelliteValue = ViewBindings.findChildViewById(rootView, id);
      if (satelliteValue == null) {
        break missingId;
      }

      id = R.id.settingAiv;
      AppCompatImageView settingAiv = ViewBindings.findChildViewById(rootView, id);
      if (settingAiv == null) {
        break missingId;
      }

      id = R.id.settingAtv;
      AppCompatTextView settingAtv = ViewBindings.findChildViewById(rootView, id);
      if (settingAtv == null) {
        break missingId;
      }

      id = R.id.startAiv;
      AppCompatImageView startAiv = ViewBindings.findChildViewById(rootView, id);
      if (startAiv == null) {
        break missingId;
      }

      id = R.id.startAtv;
      AppCompatTextView startAtv = ViewBindings.findChildViewById(rootView, id);
      if (startAtv == null) {
        break missingId;
      }

      id = R.id.startCl;
      // A project view type fetched the same way as the platform widgets. The assignment casts the
      // generic result, so a view of another type under this id fails with a ClassCastException.
      RoundConstraintLayout startCl = ViewBindings.findChildViewById(rootView, id);
      if (startCl == null) {
        break missingId;
      }

      id = R.id.titleDes;
      AppCompatTextView titleDes = ViewBindings.findChildViewById(rootView, id);
      if (titleDes == null) {
        break missingId;
      }

      id = R.id.titleKey;
      AppCompatTextView titleKey = ViewBindings.findChildViewById(rootView, id);
      if (titleKey == null) {
        break missingId;
      }

      id = R.id.topAiv;
      AppCompatImageView topAiv = ViewBindings.findChildViewById(rootView, id);
      if (topAiv == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.unitAtv;
      AppCompatTextView unitAtv = ViewBindings.findChildViewById(rootView, id);
      if (unitAtv == null) {
        break missingId;
      }

      id = R.id.widthAtv;
      AppCompatTextView widthAtv = ViewBindings.findChildViewById(rootView, id);
      if (widthAtv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast repeats the one used for
      // refresh and cannot fail at this point.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, carAtv, deviceCl, locationKey,
          locationValue, machineAiv, machineAtv, mapAiv, mapAtv, radioAround, radioGroup,
          radioLength, radioSmart, refresh, satelliteKey, satelliteValue, settingAiv, settingAtv,
          startAiv, startAtv, startCl, titleDes, titleKey, topAiv, tvDeviceName, unitAtv,
          widthAtv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partially built binding; a layout lacking any required view
    // fails here instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
