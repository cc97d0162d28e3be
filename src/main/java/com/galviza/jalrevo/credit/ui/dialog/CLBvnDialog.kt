/*
 * Shows a dialog that the user cannot cancel, with a coloured BVN notice and a countdown that
 * closes it by itself. initViews sets the text, shows the starting count and posts mRunnable to
 * the main looper. The runnable then counts down once a second and reposts itself until the count
 * reaches zero. Removing the callback on detach stops further ticks once the window is gone.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.resources7.ColorIds
import app.resources7.ResourceIds
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.event.EventPoster

class CLBvnDialog: BaseDialog {

    constructor(context: Context?) : super(context, LayoutIds.cs_cl_bvn_dialog_layout)

    private val countdown_tv by lazy { findViewById<TextView>(ViewIds.countdown_tv) }
    private val bvn_content_tv by lazy { findViewById<TextView>(ViewIds.bvn_content_tv) }

    /**
     * The number of seconds left. It is shared by initViews and every tick of the runnable.
     */
    private var countdown = 3

    private val handler = Handler(Looper.getMainLooper())
    val mRunnable: Runnable by lazy {
        Runnable {
            // Trace from 3: the first tick shows 2, the second shows 1, and the third shows 0 and
            // dismisses, so the dialog closes after about 3 seconds.
            countdown--
            countdown_tv?.text = mContext.getString(ResourceIds.cs_cl_go_to_bvn,countdown)
            if (countdown == 0){
                dismiss()
            }else {
                handler.postDelayed(mRunnable, 1000)
            }
        }
    }

    override fun initViews() {
        setCancelable(false)
        // The message is built by nested colorLastAndAppend calls, which alternate between two
        // colour resources, and then passed to setColoredSpanText together with the view.
        bvn_content_tv?.let {
            EventPoster.setColoredSpanText(
                mContext, ColorIds.cs_cl_main_color,
                ScreenHelpers.colorLastAndAppend(
                    mContext, ColorRes2.ppColorTextNormal,
                    ScreenHelpers.colorLastAndAppend(
                        mContext, ColorIds.cs_cl_main_color,
                        ScreenHelpers.colorLastAndAppend(mContext, ColorRes2.ppColorTextNormal, ScreenHelpers.newSpan("To ensure your"), " account‘s security"),
                        " , platform needs to collect your BVN information. After passing the BVN certification your"
                    ),
                    " security level will be upgraded"
                )
                , it
            )
        }
        countdown_tv?.text = mContext.getString(ResourceIds.cs_cl_go_to_bvn,countdown)
        handler.postDelayed(mRunnable, 1000)
    }

    /**
     * Without this line a pending tick could still run after the dialog is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(mRunnable)
    }
}
