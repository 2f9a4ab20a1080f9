/*
 * Inflates the item_motorcade layout, or wraps a tree that already exists, and exposes nine named
 * child views as final fields beside the CardView root. inflate creates the tree without letting
 * the inflater attach it, attaches it only when asked, and then passes it to bind. Callers that
 * already hold a tree can call bind directly. bind checks each child in a fixed order and either
 * returns a binding whose public fields are all non-null or throws.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundAppCompatButton;

public final class ItemMotorcadeBinding implements ViewBinding {
  /**
   * Root of the bound tree; set once in the constructor and handed out unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clOfflineDevice;

  @NonNull
  public final ConstraintLayout clOnlineDevice;

  @NonNull
  public final ConstraintLayout clSurveyingDevice;

  @NonNull
  public final RoundAppCompatButton inviteAbtn;

  @NonNull
  public final TextView tvMotorcadeName;

  @NonNull
  public final TextView tvOfflineNumber;

  @NonNull
  public final TextView tvOnlineNumber;

  @NonNull
  public final TextView tvSurveyingNumber;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every child passed
   * in.
   */
  private ItemMotorcadeBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clOfflineDevice, @NonNull ConstraintLayout clOnlineDevice,
      @NonNull ConstraintLayout clSurveyingDevice, @NonNull RoundAppCompatButton inviteAbtn,
      @NonNull TextView tvMotorcadeName, @NonNull TextView tvOfflineNumber,
      @NonNull TextView tvOnlineNumber, @NonNull TextView tvSurveyingNumber,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clOfflineDevice = clOfflineDevice;
    this.clOnlineDevice = clOnlineDevice;
    this.clSurveyingDevice = clSurveyingDevice;
    this.inviteAbtn = inviteAbtn;
    this.tvMotorcadeName = tvMotorcadeName;
    this.tvOfflineNumber = tvOfflineNumber;
    this.tvOnlineNumber = tvOnlineNumber;
    this.tvSurveyingNumber = tvSurveyingNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotorcadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotorcadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the parent only supplies layout params, and
    // attaching is done by addView below. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_motorcade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotorcadeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the first child that is
    // missing. If several are missing, the earliest in this order (clOfflineDevice through
    // viewLine) is the one reported.
    missingId: {
      id = R.id.clOfflineDevice;
      ConstraintLayout clOfflineDevice = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineDevice == null) {
        break missingId;
      }

      id = R.id.clOnlineDevice;
      ConstraintLayout clOnlineDevice = ViewBindings.findChildViewById(rootView, id);
      if (clOnlineDevice == null) {
        break missingId;
      }

      id = R.id.clSurveyingDevice;
      ConstraintLayout clSurveyingDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSurveyingDevice == null) {
        break missingId;
      }

      id = R.id.inviteAbtn;
      RoundAppCompatButton inviteAbtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteAbtn == null) {
        break missingId;
      }

      id = R.id.tvMotorcadeName;
      TextView tvMotorcadeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMotorcadeName == null) {
        break missingId;
      }

      id = R.id.tvOfflineNumber;
      TextView tvOfflineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineNumber == null) {
        break missingId;
      }

      id = R.id.tvOnlineNumber;
      TextView tvOnlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNumber == null) {
        break missingId;
      }

      id = R.id.tvSurveyingNumber;
      TextView tvSurveyingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyingNumber == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type throws ClassCastException
      // here, even when all nine children were found.
      return new ItemMotorcadeBinding((CardView) rootView, clOfflineDevice, clOnlineDevice,
          clSurveyingDevice, inviteAbtn, tvMotorcadeName, tvOfflineNumber, tvOnlineNumber,
          tvSurveyingNumber, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/name for the message. An id the resources do not know would make this
    // call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
