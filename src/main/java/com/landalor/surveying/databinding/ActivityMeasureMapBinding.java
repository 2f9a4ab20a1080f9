/*
 * Binds the activity_measure_map layout, whose root is a FrameLayout, to two child views: the
 * location image and the MyMapView. inflate inflates the layout and passes its root to bind. bind
 * finds both views, stops at the first absent one with an exception naming its id, and only then
 * calls the private constructor.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.map.MyMapView;

public final class ActivityMeasureMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView locationAiv;

    @NonNull
    public final MyMapView mapview;

    private ActivityMeasureMapBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView locationAiv,
            @NonNull MyMapView mapview) {
        this.rootView = rootView;
        this.locationAiv = locationAiv;
        this.mapview = mapview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes are not resolved, and the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static ActivityMeasureMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because attaching is done by addView after
     * inflation, not by the inflater.
     */
    @NonNull
    public static ActivityMeasureMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_measure_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeasureMapBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress. If locationAiv is found but mapview is not, the break
        // leaves id at R.id.mapview and the message names it.
        missingId: {
            id = R.id.locationAiv;
            AppCompatImageView locationAiv = ViewBindings.findChildViewById(rootView, id);
            if (locationAiv == null) {
                break missingId;
            }

            id = R.id.mapview;
            MyMapView mapview = ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the layout's root is not a FrameLayout.
            return new ActivityMeasureMapBinding((FrameLayout) rootView, locationAiv, mapview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
