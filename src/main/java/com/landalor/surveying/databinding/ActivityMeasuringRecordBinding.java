/*
 * Binds the activity_measuring_record layout to a TitleToolBar, two text views, a top image, and
 * an included section wrapped by RecycleBaseViewBinding. bind looks up each child in turn and
 * builds the nested binding as soon as its view is found. It calls the private constructor only
 * when every step has succeeded, and the first absent id ends the method with an exception naming
 * it. Both inflate overloads inflate the layout and hand its root to bind.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.toolbar.TitleToolBar;

public final class ActivityMeasuringRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleToolBar backBar;

    /**
     * Holds the nested binding built from the view with id icBaseRv, not that view itself.
     */
    @NonNull
    public final RecycleBaseViewBinding icBaseRv;

    @NonNull
    public final AppCompatTextView muAtv;

    @NonNull
    public final AppCompatTextView priceAtv;

    @NonNull
    public final AppCompatImageView topBgAiv;

    /**
     * The constructor is private, so instances come only from bind, after every lookup and the
     * nested bind have succeeded.
     */
    private ActivityMeasuringRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TitleToolBar backBar,
            @NonNull RecycleBaseViewBinding icBaseRv, @NonNull AppCompatTextView muAtv,
            @NonNull AppCompatTextView priceAtv, @NonNull AppCompatImageView topBgAiv) {
        this.rootView = rootView;
        this.backBar = backBar;
        this.icBaseRv = icBaseRv;
        this.muAtv = muAtv;
        this.priceAtv = priceAtv;
        this.topBgAiv = topBgAiv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeasuringRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout parameters. attachToParent true with a null
     * parent fails at addView with NullPointerException.
     */
    @NonNull
    public static ActivityMeasuringRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_measuring_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeasuringRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.backBar;
            TitleToolBar backBar = ViewBindings.findChildViewById(rootView, id);
            if (backBar == null) {
                break missingId;
            }

            id = R.id.icBaseRv;
            // This view is looked up as a plain View because it is only passed on to
            // RecycleBaseViewBinding.bind below.
            View icBaseRv = ViewBindings.findChildViewById(rootView, id);
            if (icBaseRv == null) {
                break missingId;
            }
            // The nested bind runs before muAtv and the later views are checked. Whatever it
            // throws leaves this method directly rather than through the missing-ID path at the
            // end.
            RecycleBaseViewBinding binding_icBaseRv = RecycleBaseViewBinding.bind(icBaseRv);

            id = R.id.muAtv;
            AppCompatTextView muAtv = ViewBindings.findChildViewById(rootView, id);
            if (muAtv == null) {
                break missingId;
            }

            id = R.id.priceAtv;
            AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
            if (priceAtv == null) {
                break missingId;
            }

            id = R.id.topBgAiv;
            AppCompatImageView topBgAiv = ViewBindings.findChildViewById(rootView, id);
            if (topBgAiv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. The nested binding,
            // not the raw view, is what goes into the icBaseRv field.
            return new ActivityMeasuringRecordBinding((ConstraintLayout) rootView, backBar, binding_icBaseRv, muAtv,
                    priceAtv, topBgAiv);
        }
        // id still holds the lookup that broke out; for example, if priceAtv is absent, the
        // message names that resource and topBgAiv is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
