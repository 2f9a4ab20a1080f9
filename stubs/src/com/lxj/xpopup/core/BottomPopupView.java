// Stand-in for the XPopup library's BottomPopupView: a popup at the bottom of the screen whose layout is
// the first child of bottomPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    @Override
    void initPopupContent() {
        if (getImplLayoutId() == 0) return;
        bottomPopupContainer.addView(LayoutInflater.from(getContext())
                .inflate(getImplLayoutId(), bottomPopupContainer, false));
    }

    @Override
    int windowGravity() { return Gravity.BOTTOM; }
}
