/*
 * Shows a bottom-anchored dialog that lists permission entries and offers a close icon plus an
 * "Agree" button with a 3-second countdown. Each call to show() starts a fresh countdown on the
 * button, and when it finishes the countdown callback runs. Closing, agreeing or cancelling each
 * stop a running countdown, reset the button text to the full count and mark it stopped before the
 * dialog goes away. Callers register the three callbacks; until then each does nothing.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLNoPermissionAdapter
import com.galviza.jalrevo.credit.view.CountdownTextView
import com.galviza.jalrevo.credit.view.CountdownTickTimer
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import app.resources9.StyleIds
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener

class OcNoPermissionDialog(context: Context, private val mData: ArrayList<CLNoPermissionBean?>) :
    BaseDialog(
        context,
        LayoutIds.cs_no_permission_dialog_layout
    ) {
    private val permissionContentRv by lazy { findViewById<RecyclerView>(ViewIds.permission_content_rv) }
    private val noPermissionCloseImg by lazy { findViewById<ImageView>(ViewIds.no_permission_closeI_img) }
    private val noPermissionSureBt by lazy { findViewById<CountdownTextView>(ViewIds.no_permission_sure_bt) }
    /**
     * Empty lambdas are the defaults, so clicks and the countdown end can invoke them before any
     * caller has registered one.
     */
    private var mCloseClickListener: () -> Unit = { }
    private var mSetPermissionClickListener: () -> Unit = { }
    var mSetCountdownListener: () -> Unit = { }

    override fun initViews() {
        // window!! throws if the dialog has no window; the width is set to the full screen width
        // and the height wraps the list.
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            val attributes = this.attributes
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            attributes.width = ScreenUtils.getScreenWidth()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Tapping outside or pressing back goes through cancel(), which stops the countdown below.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        permissionContentRv?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Null entries have nothing to show, so the adapter gets only the real ones.
        val mAdapter = CLNoPermissionAdapter(mContext, ArrayList(mData.filterNotNull()))
        permissionContentRv?.adapter = mAdapter
        noPermissionCloseImg?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onFirstClick(v) }, it)
        }
        noPermissionSureBt?.apply {
            baseText = "Agree"
            // 3 * 1000L gives 3000 ms; the ?:0 fallbacks turn a null countdownMillis into 0.
            countdownMillis = 3 * 1000L
            updateCountdownText(countdownMillis?:0)
        }
        // mSetCountdownListener is read when the countdown ends, so a listener set after initViews
        // still runs.
        noPermissionSureBt?.setCountdownListener(object : CountdownTextView.CountdownListener {
            override fun onCountdownFinished() {
                mSetCountdownListener.invoke()
            }
        })
        noPermissionSureBt?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onSecondClick(v) }, it)
        }
    }

    fun setOnSetCountdownListener(setCountdownListener: () -> Unit) {
        mSetCountdownListener = setCountdownListener
    }
    fun setOnCloseClickListener(closeClickListener: () -> Unit) {
        mCloseClickListener = closeClickListener
    }

    fun setOnSetPermissionClickListener(setPermissionClickListener: () -> Unit) {
        mSetPermissionClickListener = setPermissionClickListener
    }

    /**
     * Any earlier timer is cancelled first, so reopening the dialog restarts a full 3000 ms count
     * rather than leaving the old timer running.
     */
    override fun show() {
        super.show()
        noPermissionSureBt?.apply {
            countdownHelper?.cancel()
            countdownHelper = CountdownTickTimer(this, countdownMillis?:0)
            countdownHelper?.start()
            running = true
        }
    }

    /**
     * On an Android Dialog, cancel() leads to dismiss(), but a direct dismiss() skips this method,
     * so both click handlers repeat this stop-and-reset themselves.
     */
    override fun cancel() {
        if (noPermissionSureBt?.running == true) {
            noPermissionSureBt?.countdownHelper?.cancel()
            noPermissionSureBt?.updateCountdownText(noPermissionSureBt?.countdownMillis?:0)
            noPermissionSureBt?.running = false
        }
        super.cancel()
    }

    /**
     * The close callback runs first, then the countdown is stopped and the dialog dismissed.
     */
    fun onFirstClick(view: View?) {
        mCloseClickListener.invoke()
        if (noPermissionSureBt?.running == true) {
            noPermissionSureBt?.countdownHelper?.cancel()
            noPermissionSureBt?.updateCountdownText(noPermissionSureBt?.countdownMillis?:0)
            noPermissionSureBt?.running = false
        }
        dismiss()
    }

    /**
     * Nothing here checks running, so tapping Agree runs the permission callback even before the
     * countdown ends.
     */
    fun onSecondClick(view: View?) {
        mSetPermissionClickListener.invoke()
        if (noPermissionSureBt?.running == true) {
            noPermissionSureBt?.countdownHelper?.cancel()
            noPermissionSureBt?.updateCountdownText(noPermissionSureBt?.countdownMillis?:0)
            noPermissionSureBt?.running = false
        }
        dismiss()
    }
}
