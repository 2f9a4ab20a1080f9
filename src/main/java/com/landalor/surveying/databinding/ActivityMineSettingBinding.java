/*
 * Binds the activity_mine_setting layout to its ConstraintLayout root, five PerfectTextView rows
 * and a RoundLinearLayout. inflate inflates the layout and passes the root to bind, which finds
 * each view in a fixed order and constructs the binding only when all six exist. The first absent
 * view aborts with an exception carrying its resource name. The fields are final, so a binding
 * always refers to the views found at bind time.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.round.RoundLinearLayout;
import com.landalor.surveying.ui.text.PerfectTextView;

public final class ActivityMineSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field stays non-null for the binding's lifetime, since the private constructor is
     * reached only after bind has found every view.
     */
    @NonNull
    public final PerfectTextView closePtv;

    /**
     * The view with this id must be a RoundLinearLayout, or bind's assignment fails with
     * ClassCastException before the null check.
     */
    @NonNull
    public final RoundLinearLayout outLL;

    @NonNull
    public final PerfectTextView safetyPtv;

    @NonNull
    public final PerfectTextView uploadPtv;

    @NonNull
    public final PerfectTextView yhPtv;

    @NonNull
    public final PerfectTextView ysDealPtv;

    /**
     * Five parameters share the PerfectTextView type, so swapping two arguments in bind's call
     * would compile and mix up views. Their order must match the call in bind.
     */
    private ActivityMineSettingBinding(@NonNull ConstraintLayout rootView, @NonNull PerfectTextView closePtv,
            @NonNull RoundLinearLayout outLL, @NonNull PerfectTextView safetyPtv, @NonNull PerfectTextView uploadPtv,
            @NonNull PerfectTextView yhPtv, @NonNull PerfectTextView ysDealPtv) {
        this.rootView = rootView;
        this.closePtv = closePtv;
        this.outLL = outLL;
        this.safetyPtv = safetyPtv;
        this.uploadPtv = uploadPtv;
        this.yhPtv = yhPtv;
        this.ysDealPtv = ysDealPtv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so layout attributes on the root are not resolved
     * and the caller places getRoot() itself.
     */
    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView after inflation, so the inflater returns the layout root rather
     * than the parent. attachToParent true with a null parent fails with NullPointerException.
     */
    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each assignment to id comes before its lookup, so a break leaves the failing id in place
        // for the message below. For example, a missing uploadPtv stops the search before yhPtv
        // and ysDealPtv.
        missingId: {
            id = R.id.closePtv;
            PerfectTextView closePtv = ViewBindings.findChildViewById(rootView, id);
            if (closePtv == null) {
                break missingId;
            }

            id = R.id.outLL;
            RoundLinearLayout outLL = ViewBindings.findChildViewById(rootView, id);
            if (outLL == null) {
                break missingId;
            }

            id = R.id.safetyPtv;
            PerfectTextView safetyPtv = ViewBindings.findChildViewById(rootView, id);
            if (safetyPtv == null) {
                break missingId;
            }

            id = R.id.uploadPtv;
            PerfectTextView uploadPtv = ViewBindings.findChildViewById(rootView, id);
            if (uploadPtv == null) {
                break missingId;
            }

            id = R.id.yhPtv;
            PerfectTextView yhPtv = ViewBindings.findChildViewById(rootView, id);
            if (yhPtv == null) {
                break missingId;
            }

            id = R.id.ysDealPtv;
            PerfectTextView ysDealPtv = ViewBindings.findChildViewById(rootView, id);
            if (ysDealPtv == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ActivityMineSettingBinding((ConstraintLayout) rootView, closePtv, outLL, safetyPtv, uploadPtv,
                    yhPtv, ysDealPtv);
        }
        // Reached only through a break; the id's resource name makes the exception show which of
        // the six views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
