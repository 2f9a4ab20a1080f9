/*
 * Wraps the activity_measure_fixed layout by inflating it, or taking an already inflated root, and
 * holding thirty-five of its child views in final public fields next to the root. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so an instance
 * exists only when every lookup has succeeded. bind checks the views one after another and stops
 * at the first one it cannot find, throwing with that view's resource name instead of returning a
 * partial binding. Callers then reach the views through the fields and the root through getRoot.
 */
package com.landalor.surveying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalor.surveying.R;
import com.landalor.surveying.ui.map.MyMapView;
import com.landalor.surveying.ui.progress.ProgressView;
import com.landalor.surveying.ui.round.RoundAppCompatTextView;
import com.landalor.surveying.ui.round.RoundConstraintLayout;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot.
 */
public final class ActivityMeasureFixedBinding implements ViewBinding {
    /**
     * This is the view passed to bind after its cast to ConstraintLayout. It is private and
     * reached only through getRoot, which narrows the interface's return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView againAtv;

    @NonNull
    public final AppCompatTextView areaAtv;

    /**
     * This field is declared as plain TextView rather than AppCompatTextView, so bind accepts any
     * TextView under this id; djValueAtv, gdValueAtv and zjValueAtv are typed the same way.
     */
    @NonNull
    public final TextView areaValueAtv;

    @NonNull
    public final AppCompatImageView backAiv;

    /**
     * bind assigns the lookup for this id to RoundConstraintLayout, so the view in the layout must
     * be of that type or the assignment fails there with ClassCastException. The same holds for
     * miningCl and topCl.
     */
    @NonNull
    public final RoundConstraintLayout bottomCl;

    @NonNull
    public final AppCompatTextView djAtv;

    @NonNull
    public final TextView djValueAtv;

    @NonNull
    public final AppCompatTextView endAtv;

    /**
     * This field must be a ProgressView in the layout, because bind assigns the lookup result to
     * that type.
     */
    @NonNull
    public final ProgressView endView;

    /**
     * This field is typed only as View, so any kind of view carrying this id satisfies the lookup;
     * lineV, mapLine, satelliteLine and switchBg work the same way.
     */
    @NonNull
    public final View endline;

    @NonNull
    public final AppCompatTextView gdAtv;

    @NonNull
    public final TextView gdValueAtv;

    @NonNull
    public final AppCompatTextView jszjAtv;

    @NonNull
    public final AppCompatTextView jszjKey;

    @NonNull
    public final View lineV;

    @NonNull
    public final AppCompatImageView locationAiv;

    @NonNull
    public final AppCompatTextView locationAtv;

    @NonNull
    public final AppCompatTextView locationKeyATV;

    @NonNull
    public final AppCompatTextView mapAtv;

    @NonNull
    public final View mapLine;

    /**
     * This field is declared as MyMapView, so callers get the map view already typed and need no
     * cast of their own.
     */
    @NonNull
    public final MyMapView mapview;

    @NonNull
    public final AppCompatTextView miningAtv;

    @NonNull
    public final RoundConstraintLayout miningCl;

    @NonNull
    public final AppCompatTextView sateAtv;

    @NonNull
    public final AppCompatTextView sateKeyAtv;

    @NonNull
    public final AppCompatTextView satelliteAtv;

    @NonNull
    public final View satelliteLine;

    @NonNull
    public final AppCompatImageView startAiv;

    @NonNull
    public final AppCompatTextView statusAtv;

    @NonNull
    public final AppCompatTextView stuasAtv;

    @NonNull
    public final View switchBg;

    @NonNull
    public final RoundConstraintLayout topCl;

    /**
     * This field must be a RoundAppCompatTextView in the layout, since bind assigns the lookup
     * result to that type.
     */
    @NonNull
    public final RoundAppCompatTextView undoAtv;

    @NonNull
    public final AppCompatTextView zjAtv;

    @NonNull
    public final TextView zjValueAtv;

    /**
     * The constructor is private, so bind is the only way to get an instance. It stores the
     * references it is given and checks nothing itself, so the non-null guarantee comes entirely
     * from bind. Many parameters share the AppCompatTextView type, so reordering them here without
     * matching bind's final call would still compile but would silently swap views.
     */
    private ActivityMeasureFixedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView againAtv,
            @NonNull AppCompatTextView areaAtv, @NonNull TextView areaValueAtv, @NonNull AppCompatImageView backAiv,
            @NonNull RoundConstraintLayout bottomCl, @NonNull AppCompatTextView djAtv, @NonNull TextView djValueAtv,
            @NonNull AppCompatTextView endAtv, @NonNull ProgressView endView, @NonNull View endline,
            @NonNull AppCompatTextView gdAtv, @NonNull TextView gdValueAtv, @NonNull AppCompatTextView jszjAtv,
            @NonNull AppCompatTextView jszjKey, @NonNull View lineV, @NonNull AppCompatImageView locationAiv,
            @NonNull AppCompatTextView locationAtv, @NonNull AppCompatTextView locationKeyATV,
            @NonNull AppCompatTextView mapAtv, @NonNull View mapLine, @NonNull MyMapView mapview,
            @NonNull AppCompatTextView miningAtv, @NonNull RoundConstraintLayout miningCl,
            @NonNull AppCompatTextView sateAtv, @NonNull AppCompatTextView sateKeyAtv,
            @NonNull AppCompatTextView satelliteAtv, @NonNull View satelliteLine, @NonNull AppCompatImageView startAiv,
            @NonNull AppCompatTextView statusAtv, @NonNull AppCompatTextView stuasAtv, @NonNull View switchBg,
            @NonNull RoundConstraintLayout topCl, @NonNull RoundAppCompatTextView undoAtv,
            @NonNull AppCompatTextView zjAtv, @NonNull TextView zjValueAtv) {
        this.rootView = rootView;
        this.againAtv = againAtv;
        this.areaAtv = areaAtv;
        this.areaValueAtv = areaValueAtv;
        this.backAiv = backAiv;
        this.bottomCl = bottomCl;
        this.djAtv = djAtv;
        this.djValueAtv = djValueAtv;
        this.endAtv = endAtv;
        this.endView = endView;
        this.endline = endline;
        this.gdAtv = gdAtv;
        this.gdValueAtv = gdValueAtv;
        this.jszjAtv = jszjAtv;
        this.jszjKey = jszjKey;
        this.lineV = lineV;
        this.locationAiv = locationAiv;
        this.locationAtv = locationAtv;
        this.locationKeyATV = locationKeyATV;
        this.mapAtv = mapAtv;
        this.mapLine = mapLine;
        this.mapview = mapview;
        this.miningAtv = miningAtv;
        this.miningCl = miningCl;
        this.sateAtv = sateAtv;
        this.sateKeyAtv = sateKeyAtv;
        this.satelliteAtv = satelliteAtv;
        this.satelliteLine = satelliteLine;
        this.startAiv = startAiv;
        this.statusAtv = statusAtv;
        this.stuasAtv = stuasAtv;
        this.switchBg = switchBg;
        this.topCl = topCl;
        this.undoAtv = undoAtv;
        this.zjAtv = zjAtv;
        this.zjValueAtv = zjValueAtv;
    }

    /**
     * Returns the same root instance that was handed to bind, whether it came from inflate or from
     * the caller.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout attributes are not
     * resolved against any container. The caller must place getRoot() itself, for example as the
     * activity's content view.
     */
    @NonNull
    public static ActivityMeasureFixedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that the root gets layout parameters suited to
     * it, and attach is always false there. Attaching, when asked, is done separately by addView,
     * so attachToParent true with a null parent fails with NullPointerException at that call.
     */
    @NonNull
    public static ActivityMeasureFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_measure_fixed, parent, false);
        // Attaching after inflation keeps root as the inflated layout itself. With attach set to
        // true, the inflater would return the parent instead, and bind could not use that.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing view throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * bind accepts any view tree whose root is a ConstraintLayout holding all the listed ids, not
     * only one produced by inflate.
     */
    @NonNull
    public static ActivityMeasureFixedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup jump to the single error path after it. The
        // block ends in a return, so reaching the code below always means a break occurred.
        missingId: {
            // id is assigned before each lookup so that, when a break fires, it still holds the id
            // that failed. For example, if everything through locationAtv is found but
            // locationKeyATV is absent, id holds R.id.locationKeyATV at the break, the message
            // names that resource, and no later view is searched.
            id = R.id.againAtv;
            // The generic result of findChildViewById is narrowed to AppCompatTextView by this
            // assignment. A view with this id but of an unrelated class therefore throws
            // ClassCastException here rather than reaching the null check.
            AppCompatTextView againAtv = ViewBindings.findChildViewById(rootView, id);
            if (againAtv == null) {
                break missingId;
            }

            id = R.id.areaAtv;
            AppCompatTextView areaAtv = ViewBindings.findChildViewById(rootView, id);
            if (areaAtv == null) {
                break missingId;
            }

            id = R.id.areaValueAtv;
            TextView areaValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (areaValueAtv == null) {
                break missingId;
            }

            id = R.id.backAiv;
            AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
            if (backAiv == null) {
                break missingId;
            }

            id = R.id.bottomCl;
            RoundConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
            if (bottomCl == null) {
                break missingId;
            }

            id = R.id.djAtv;
            AppCompatTextView djAtv = ViewBindings.findChildViewById(rootView, id);
            if (djAtv == null) {
                break missingId;
            }

            id = R.id.djValueAtv;
            TextView djValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (djValueAtv == null) {
                break missingId;
            }

            id = R.id.endAtv;
            AppCompatTextView endAtv = ViewBindings.findChildViewById(rootView, id);
            if (endAtv == null) {
                break missingId;
            }

            id = R.id.endView;
            ProgressView endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }

            id = R.id.endline;
            View endline = ViewBindings.findChildViewById(rootView, id);
            if (endline == null) {
                break missingId;
            }

            id = R.id.gdAtv;
            AppCompatTextView gdAtv = ViewBindings.findChildViewById(rootView, id);
            if (gdAtv == null) {
                break missingId;
            }

            id = R.id.gdValueAtv;
            TextView gdValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (gdValueAtv == null) {
                break missingId;
            }

            id = R.id.jszjAtv;
            AppCompatTextView jszjAtv = ViewBindings.findChildViewById(rootView, id);
            if (jszjAtv == null) {
                break missingId;
            }

            id = R.id.jszjKey;
            AppCompatTextView jszjKey = ViewBindings.findChildViewById(rootView, id);
            if (jszjKey == null) {
                break missingId;
            }

            id = R.id.lineV;
            View lineV = ViewBindings.findChildViewById(rootView, id);
            if (lineV == null) {
                break missingId;
            }

            id = R.id.locationAiv;
            AppCompatImageView locationAiv = ViewBindings.findChildViewById(rootView, id);
            if (locationAiv == null) {
                break missingId;
            }

            id = R.id.locationAtv;
            AppCompatTextView locationAtv = ViewBindings.findChildViewById(rootView, id);
            if (locationAtv == null) {
                break missingId;
            }

            id = R.id.locationKeyATV;
            AppCompatTextView locationKeyATV = ViewBindings.findChildViewById(rootView, id);
            if (locationKeyATV == null) {
                break missingId;
            }

            id = R.id.mapAtv;
            AppCompatTextView mapAtv = ViewBindings.findChildViewById(rootView, id);
            if (mapAtv == null) {
                break missingId;
            }

            id = R.id.mapLine;
            View mapLine = ViewBindings.findChildViewById(rootView, id);
            if (mapLine == null) {
                break missingId;
            }

            // Lookups follow the constructor's parameter order, so when several views are absent,
            // the one reported is the earliest in this sequence.
            id = R.id.mapview;
            MyMapView mapview = ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            id = R.id.miningAtv;
            AppCompatTextView miningAtv = ViewBindings.findChildViewById(rootView, id);
            if (miningAtv == null) {
                break missingId;
            }

            id = R.id.miningCl;
            RoundConstraintLayout miningCl = ViewBindings.findChildViewById(rootView, id);
            if (miningCl == null) {
                break missingId;
            }

            id = R.id.sateAtv;
            AppCompatTextView sateAtv = ViewBindings.findChildViewById(rootView, id);
            if (sateAtv == null) {
                break missingId;
            }

            id = R.id.sateKeyAtv;
            AppCompatTextView sateKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (sateKeyAtv == null) {
                break missingId;
            }

            id = R.id.satelliteAtv;
            AppCompatTextView satelliteAtv = ViewBindings.findChildViewById(rootView, id);
            if (satelliteAtv == null) {
                break missingId;
            }

            id = R.id.satelliteLine;
            View satelliteLine = ViewBindings.findChildViewById(rootView, id);
            if (satelliteLine == null) {
                break missingId;
            }

            id = R.id.startAiv;
            AppCompatImageView startAiv = ViewBindings.findChildViewById(rootView, id);
            if (startAiv == null) {
                break missingId;
            }

            id = R.id.statusAtv;
            AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
            if (statusAtv == null) {
                break missingId;
            }

            id = R.id.stuasAtv;
            AppCompatTextView stuasAtv = ViewBindings.findChildViewById(rootView, id);
            if (stuasAtv == null) {
                break missingId;
            }

            id = R.id.switchBg;
            View switchBg = ViewBindings.findChildViewById(rootView, id);
            if (switchBg == null) {
                break missingId;
            }

            id = R.id.topCl;
            RoundConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
            if (topCl == null) {
                break missingId;
            }

            id = R.id.undoAtv;
            RoundAppCompatTextView undoAtv = ViewBindings.findChildViewById(rootView, id);
            if (undoAtv == null) {
                break missingId;
            }

            id = R.id.zjAtv;
            AppCompatTextView zjAtv = ViewBindings.findChildViewById(rootView, id);
            if (zjAtv == null) {
                break missingId;
            }

            // This is the last check; only after it passes are all thirty-five references known to
            // be non-null.
            id = R.id.zjValueAtv;
            TextView zjValueAtv = ViewBindings.findChildViewById(rootView, id);
            if (zjValueAtv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; another root type fails
            // here with ClassCastException, after all child lookups have already succeeded. The
            // arguments must stay in the constructor's parameter order.
            return new ActivityMeasureFixedBinding((ConstraintLayout) rootView, againAtv, areaAtv, areaValueAtv,
                    backAiv, bottomCl, djAtv, djValueAtv, endAtv, endView, endline, gdAtv, gdValueAtv, jszjAtv,
                    jszjKey, lineV, locationAiv, locationAtv, locationKeyATV, mapAtv, mapLine, mapview, miningAtv,
                    miningCl, sateAtv, sateKeyAtv, satelliteAtv, satelliteLine, startAiv, statusAtv, stuasAtv,
                    switchBg, topCl, undoAtv, zjAtv, zjValueAtv);
        }
        // getResourceName turns the numeric id left by the break into its package:type/entry name,
        // so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means bind never hands back a partial binding,
        // and its @NonNull return type holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
