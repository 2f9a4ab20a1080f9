/*
 * Binds the views of the R.layout.activity_measure_detail layout to typed final fields so screen
 * code can reach them without repeated id lookups. Control runs from either inflate overload into
 * the three-argument one, which inflates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each required id in a fixed order under the root and stops at the
 * first one not found, throwing with that id's resource name. When all are present it casts the
 * root to RelativeLayout and calls the private constructor. Instances are created only through
 * bind, and their fields never change after construction.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landalor.surveying.R;
import com.landalor.surveying.ui.map.MyMapView;
import com.landalor.surveying.ui.share.ShareView;

/**
 * Implementing ViewBinding lets this object be passed where a generic binding is expected, while
 * getRoot narrows the return type to RelativeLayout, the same type bind casts the root to.
 */
public final class ActivityMeasureDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached through getRoot; it is the view bind
     * received, not one of the looked-up children.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView areaAtv;

    @NonNull
    public final TextView areaValueAtv;

    @NonNull
    public final AppCompatTextView brandAtv;

    @NonNull
    public final AppCompatTextView brandKeyAtv;

    @NonNull
    public final RoundedImageView brandRiv;

    @NonNull
    public final AppCompatTextView bzAet;

    @NonNull
    public final AppCompatTextView cardWidthAtv;

    @NonNull
    public final AppCompatTextView cardWidthKeyAtv;

    @NonNull
    public final AppCompatTextView deviceAtv;

    @NonNull
    public final AppCompatTextView endTimeAtv;

    @NonNull
    public final AppCompatTextView endTimeKeyAtv;

    @NonNull
    public final View lineV;

    /**
     * Declared as the app's MyMapView, so the lookup in bind needs the layout to place a view of
     * that class, or a subclass, under this id.
     */
    @NonNull
    public final MyMapView mapview;

    @NonNull
    public final AppCompatTextView modelAtv;

    @NonNull
    public final AppCompatTextView modelKeyAtv;

    @NonNull
    public final AppCompatTextView muAtv;

    @NonNull
    public final TextView muValueAtv;

    @NonNull
    public final ConstraintLayout nsv;

    @NonNull
    public final ShareView share;

    @NonNull
    public final AppCompatTextView slopeAtv;

    @NonNull
    public final AppCompatTextView slopeKeyAtv;

    @NonNull
    public final AppCompatTextView speedAtv;

    @NonNull
    public final TextView speedValueAtv;

    @NonNull
    public final AppCompatTextView startTimeAtv;

    @NonNull
    public final AppCompatTextView startTimeKeyAtv;

    @NonNull
    public final AppCompatTextView timeAtv;

    @NonNull
    public final TextView timeValueAtv;

    @NonNull
    public final AppCompatTextView titleAtv;

    @NonNull
    public final AppCompatTextView totalPriceAtv;

    @NonNull
    public final TextView totalPriceValueAtv;

    @NonNull
    public final AppCompatTextView typeAtv;

    @NonNull
    public final AppCompatTextView typeKeyAtv;

    @NonNull
    public final AppCompatTextView unitPriceAtv;

    @NonNull
    public final TextView unitPriceValueAtv;

    /**
     * Private so that only bind, after checking every lookup for null, can build an instance. The
     * parameter order must match the argument order of the call in bind: many neighbouring
     * parameters share the type AppCompatTextView, so a swap would still compile but would wire
     * fields to the wrong views.
     */
    private ActivityMeasureDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView areaAtv, @NonNull TextView areaValueAtv,
            @NonNull AppCompatTextView brandAtv, @NonNull AppCompatTextView brandKeyAtv,
            @NonNull RoundedImageView brandRiv, @NonNull AppCompatTextView bzAet,
            @NonNull AppCompatTextView cardWidthAtv, @NonNull AppCompatTextView cardWidthKeyAtv,
            @NonNull AppCompatTextView deviceAtv, @NonNull AppCompatTextView endTimeAtv,
            @NonNull AppCompatTextView endTimeKeyAtv, @NonNull View lineV, @NonNull MyMapView mapview,
            @NonNull AppCompatTextView modelAtv, @NonNull AppCompatTextView modelKeyAtv,
            @NonNull AppCompatTextView muAtv, @NonNull TextView muValueAtv,
            @NonNull ConstraintLayout nsv, @NonNull ShareView share,
            @NonNull AppCompatTextView slopeAtv, @NonNull AppCompatTextView slopeKeyAtv,
            @NonNull AppCompatTextView speedAtv, @NonNull TextView speedValueAtv,
            @NonNull AppCompatTextView startTimeAtv, @NonNull AppCompatTextView startTimeKeyAtv,
            @NonNull AppCompatTextView timeAtv, @NonNull TextView timeValueAtv,
            @NonNull AppCompatTextView titleAtv, @NonNull AppCompatTextView totalPriceAtv,
            @NonNull TextView totalPriceValueAtv, @NonNull AppCompatTextView typeAtv,
            @NonNull AppCompatTextView typeKeyAtv, @NonNull AppCompatTextView unitPriceAtv,
            @NonNull TextView unitPriceValueAtv) {
        // Plain reference assignments with no checks of their own; the non-null promise of each
        // field rests on bind having already rejected any missing view.
        this.rootView = rootView;
        this.areaAtv = areaAtv;
        this.areaValueAtv = areaValueAtv;
        this.brandAtv = brandAtv;
        this.brandKeyAtv = brandKeyAtv;
        this.brandRiv = brandRiv;
        this.bzAet = bzAet;
        this.cardWidthAtv = cardWidthAtv;
        this.cardWidthKeyAtv = cardWidthKeyAtv;
        this.deviceAtv = deviceAtv;
        this.endTimeAtv = endTimeAtv;
        this.endTimeKeyAtv = endTimeKeyAtv;
        this.lineV = lineV;
        this.mapview = mapview;
        this.modelAtv = modelAtv;
        this.modelKeyAtv = modelKeyAtv;
        this.muAtv = muAtv;
        this.muValueAtv = muValueAtv;
        this.nsv = nsv;
        this.share = share;
        this.slopeAtv = slopeAtv;
        this.slopeKeyAtv = slopeKeyAtv;
        this.speedAtv = speedAtv;
        this.speedValueAtv = speedValueAtv;
        this.startTimeAtv = startTimeAtv;
        this.startTimeKeyAtv = startTimeKeyAtv;
        this.timeAtv = timeAtv;
        this.timeValueAtv = timeValueAtv;
        this.titleAtv = titleAtv;
        this.totalPriceAtv = totalPriceAtv;
        this.totalPriceValueAtv = totalPriceValueAtv;
        this.typeAtv = typeAtv;
        this.typeKeyAtv = typeKeyAtv;
        this.unitPriceAtv = unitPriceAtv;
        this.unitPriceValueAtv = unitPriceValueAtv;
    }

    /**
     * Returns the RelativeLayout that bind was given; every child field refers to a view found
     * somewhere beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. With a null parent the inflater has
     * no container to build layout params from, so layout_ attributes on the layout's root element
     * are ignored.
     */
    @NonNull
    public static ActivityMeasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, which is the view bind needs; a given parent still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.activity_measure_detail, parent, false);
        // Attaching is done by hand after inflating, so a true attachToParent requires a non-null
        // parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so the returned object refers to the same views
        // that now sit inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMeasureDetailBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set, for the error below.
        int id;
        // Lookups run in a fixed order and the first absent id ends the search; later views are
        // not checked, so only one missing id is reported per call. For example, if areaAtv and
        // areaValueAtv are found but brandAtv is not, the block exits with id equal to
        // R.id.brandAtv.
        missingId: {
            id = R.id.areaAtv;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself. Its generic result is cast to the declared local type, so a view of a
            // different class under this id fails here with ClassCastException rather than with
            // the missing-view error.
            AppCompatTextView areaAtv = ViewBindings.findChildViewById(rootView, id);
            if (areaAtv == null) {
                break missingId;
            }

            id = R.id.areaValueAtv;
            TextView areaValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (areaValueAtv == null) {
                break missingId;
            }

            id = R.id.brandAtv;
            AppCompatTextView brandAtv = ViewBindings.findChildViewById(rootView, id);
            if (brandAtv == null) {
                break missingId;
            }

            id = R.id.brandKeyAtv;
            AppCompatTextView brandKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (brandKeyAtv == null) {
                break missingId;
            }

            id = R.id.brandRiv;
            RoundedImageView brandRiv = ViewBindings.findChildViewById(rootView, id);
            if (brandRiv == null) {
                break missingId;
            }

            id = R.id.bzAet;
            AppCompatTextView bzAet = ViewBindings.findChildViewById(rootView, id);
            if (bzAet == null) {
                break missingId;
            }

            id = R.id.cardWidthAtv;
            AppCompatTextView cardWidthAtv = ViewBindings.findChildViewById(rootView, id);
            if (cardWidthAtv == null) {
                break missingId;
            }

            id = R.id.cardWidthKeyAtv;
            AppCompatTextView cardWidthKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (cardWidthKeyAtv == null) {
                break missingId;
            }

            id = R.id.deviceAtv;
            AppCompatTextView deviceAtv = ViewBindings.findChildViewById(rootView, id);
            if (deviceAtv == null) {
                break missingId;
            }

            id = R.id.endTimeAtv;
            AppCompatTextView endTimeAtv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeAtv == null) {
                break missingId;
            }

            id = R.id.endTimeKeyAtv;
            AppCompatTextView endTimeKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeKeyAtv == null) {
                break missingId;
            }

            // Declared as plain View, so any view class placed under this id passes the lookup.
            id = R.id.lineV;
            View lineV = ViewBindings.findChildViewById(rootView, id);
            if (lineV == null) {
                break missingId;
            }

            id = R.id.mapview;
            MyMapView mapview = ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            id = R.id.modelAtv;
            AppCompatTextView modelAtv = ViewBindings.findChildViewById(rootView, id);
            if (modelAtv == null) {
                break missingId;
            }

            id = R.id.modelKeyAtv;
            AppCompatTextView modelKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (modelKeyAtv == null) {
                break missingId;
            }

            id = R.id.muAtv;
            AppCompatTextView muAtv = ViewBindings.findChildViewById(rootView, id);
            if (muAtv == null) {
                break missingId;
            }

            id = R.id.muValueAtv;
            TextView muValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (muValueAtv == null) {
                break missingId;
            }

            id = R.id.nsv;
            ConstraintLayout nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.share;
            ShareView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.slopeAtv;
            AppCompatTextView slopeAtv = ViewBindings.findChildViewById(rootView, id);
            if (slopeAtv == null) {
                break missingId;
            }

            id = R.id.slopeKeyAtv;
            AppCompatTextView slopeKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (slopeKeyAtv == null) {
                break missingId;
            }

            id = R.id.speedAtv;
            AppCompatTextView speedAtv = ViewBindings.findChildViewById(rootView, id);
            if (speedAtv == null) {
                break missingId;
            }

            id = R.id.speedValueAtv;
            TextView speedValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (speedValueAtv == null) {
                break missingId;
            }

            id = R.id.startTimeAtv;
            AppCompatTextView startTimeAtv = ViewBindings.findChildViewById(rootView, id);
            if (startTimeAtv == null) {
                break missingId;
            }

            id = R.id.startTimeKeyAtv;
            AppCompatTextView startTimeKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (startTimeKeyAtv == null) {
                break missingId;
            }

            id = R.id.timeAtv;
            AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
            if (timeAtv == null) {
                break missingId;
            }

            id = R.id.timeValueAtv;
            TextView timeValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (timeValueAtv == null) {
                break missingId;
            }

            id = R.id.titleAtv;
            AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
            if (titleAtv == null) {
                break missingId;
            }

            id = R.id.totalPriceAtv;
            AppCompatTextView totalPriceAtv = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceAtv == null) {
                break missingId;
            }

            id = R.id.totalPriceValueAtv;
            TextView totalPriceValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceValueAtv == null) {
                break missingId;
            }

            id = R.id.typeAtv;
            AppCompatTextView typeAtv = ViewBindings.findChildViewById(rootView, id);
            if (typeAtv == null) {
                break missingId;
            }

            id = R.id.typeKeyAtv;
            AppCompatTextView typeKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (typeKeyAtv == null) {
                break missingId;
            }

            id = R.id.unitPriceAtv;
            AppCompatTextView unitPriceAtv = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceAtv == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every id checked in this block resolved
            // to a non-null view.
            id = R.id.unitPriceValueAtv;
            TextView unitPriceValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceValueAtv == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout happens only after every child is found, so a
            // root of another type surfaces as ClassCastException, while a missing child surfaces
            // as the NullPointerException below.
            return new ActivityMeasureDetailBinding((RelativeLayout) rootView, areaAtv,
                    areaValueAtv, brandAtv, brandKeyAtv, brandRiv, bzAet, cardWidthAtv,
                    cardWidthKeyAtv, deviceAtv, endTimeAtv, endTimeKeyAtv, lineV, mapview, modelAtv,
                    modelKeyAtv, muAtv, muValueAtv, nsv, share, slopeAtv, slopeKeyAtv, speedAtv,
                    speedValueAtv, startTimeAtv, startTimeKeyAtv, timeAtv, timeValueAtv, titleAtv,
                    totalPriceAtv, totalPriceValueAtv, typeAtv, typeKeyAtv, unitPriceAtv,
                    unitPriceValueAtv);
        }
        // Reached only through a break, with id holding the absent view's id. getResourceName
        // turns that int into its package:type/entry name so the message identifies the view, for
        // example ending in id/brandAtv in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used because each field is declared @NonNull; the message is
        // the fixed prefix followed by the resource name built on the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
