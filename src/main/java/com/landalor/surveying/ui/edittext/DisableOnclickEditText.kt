package com.landalor.surveying.ui.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input of [VerifyCodeView]: taps can't move the cursor and long presses open no selection or
 * copy/paste menu, so text is only ever typed or deleted at the end.
 */
class DisableOnclickEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Without long press there are no selection handles and no text menu.
        isLongClickable = false
        customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false stops the selection action mode from starting.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Any cursor move or selection snaps back to the end of the text.
        val length = text?.length ?: 0
        if (selStart != length || selEnd != length) {
            // setSelection calls back into this method with both ends at length, so the second
            // pass ends at the super call.
            setSelection(length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
